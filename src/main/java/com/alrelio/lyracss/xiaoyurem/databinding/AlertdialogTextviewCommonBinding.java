/*
 * Gives the message dialog typed access to its picture, title, text and two buttons, plus a
 * ThemeViewModel variable that getViewModel reads. The concrete binding sets the fields from
 * mapped slots and decides what setViewModel does. inflate lets the data binding library choose
 * that class for the layout.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.xiaoyurem.R;

import app.theme.ThemeViewModel;

/**
 * Views and variable of the alertdialog_textview_common layout: picture, title, text and the two
 * buttons of the app's message dialogs (the privacy dialog).
 */
public abstract class AlertdialogTextviewCommonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final Button negBtn;
    @NonNull
    public final Button posBtn;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ThemeViewModel mViewModel;

    protected AlertdialogTextviewCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPic, Button negBtn, Button posBtn, TextView tvContent, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.negBtn = negBtn;
        this.posBtn = posBtn;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ThemeViewModel viewModel);

    @Nullable
    public ThemeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AlertdialogTextviewCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<AlertdialogTextviewCommonBinding>inflateInternal(inflater, R.layout.alertdialog_textview_common, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
