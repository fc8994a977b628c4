/*
 * Declares the shape of the activity_help binding: the toolbar, the tips text and the web view
 * found at inflation, and one ThemeViewModel variable. inflate builds it with the default binding
 * component, and a subclass supplies setViewModel.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.xiaoyurem.R;

import app.theme.ThemeViewModel;

/** Views and variable of the activity_help layout: toolbar, help tips and the page's web view. */
public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar myToolbarMain;
    @NonNull
    public final TextView tips;
    @NonNull
    public final WebView wvHelp;

    /**
     * Null until a setViewModel call stores it; getViewModel returns that last stored value.
     */
    @Bindable
    protected ThemeViewModel mViewModel;

    /**
     * The views arrive already found in the inflated tree and stay fixed for the binding's life.
     */
    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar myToolbarMain, TextView tips, WebView wvHelp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myToolbarMain = myToolbarMain;
        this.tips = tips;
        this.wvHelp = wvHelp;
    }

    public abstract void setViewModel(@Nullable ThemeViewModel viewModel);

    @Nullable
    public ThemeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the inflated tree to root, and root may
        // be null only when not attaching.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
