/*
 * Gives the app bar layout typed access to the binding of its included content layout, through
 * which the fragment container is reached. inflate builds the binding from R.layout.app_bar_main
 * with the default binding component.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.xiaoyurem.R;

/** Views of the app_bar_main layout: the included content_main. No variables. */
public abstract class AppBarMainBinding extends ViewDataBinding {
    @NonNull
    public final ContentMainBinding contentMain;

    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentMainBinding contentMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentMain = contentMain;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
