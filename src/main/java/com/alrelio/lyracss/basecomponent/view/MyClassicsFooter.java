/*
 * ClassicsFooter for the SmartRefreshLayout library that forwards finish and state-change events
 * to an optional FooterListener set through setMyListener, while keeping the parent's own
 * behaviour.
 */
package com.alrelio.lyracss.basecomponent.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import refresh.FooterListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 自定义高级刷新控件
 */
public class MyClassicsFooter extends ClassicsFooter {
    private FooterListener myListener;

    public MyClassicsFooter(Context context) {
        super(context);
    }
    public MyClassicsFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public FooterListener getMyListener() {
        return myListener;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The parent's finish duration is computed first and returned unchanged, so the listener
        // cannot alter it.
        int finishDuration = super.onFinish(layout, success);
        if (myListener != null)
            myListener.onFinish(layout, success);
        return finishDuration;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Here the listener hears the change before the parent updates the footer, which is the
        // reverse of the order in onFinish.
        if (myListener != null)
            myListener.onStateChanged(refreshLayout, oldState, newState);
        super.onStateChanged(refreshLayout, oldState, newState);
    }

    public void setMyListener(FooterListener myListener){
        this.myListener = myListener;
    }



}
