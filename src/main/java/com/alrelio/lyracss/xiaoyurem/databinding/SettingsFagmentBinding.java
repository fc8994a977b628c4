/*
 * Gives the settings screen typed access to its toolbar and the FrameLayout that holds the
 * preferences, plus a ThemeViewModel variable. The concrete binding decides what setting the
 * variable does. getViewModel returns whatever was last stored, or null.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.xiaoyurem.R;

import app.theme.ThemeViewModel;

/** Views and variable of the settings_fagment layout: the toolbar and the preference container. */
public abstract class SettingsFagmentBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar myToolbarMain;
    @NonNull
    public final FrameLayout settings;

    @Bindable
    protected ThemeViewModel mViewModel;

    protected SettingsFagmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar myToolbarMain, FrameLayout settings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myToolbarMain = myToolbarMain;
        this.settings = settings;
    }

    public abstract void setViewModel(@Nullable ThemeViewModel viewModel);

    @Nullable
    public ThemeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettingsFagmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.settings_fagment with the default binding component. root supplies the
        // layout parameters, and attachToRoot decides whether the view is added to it.
        return ViewDataBinding.<SettingsFagmentBinding>inflateInternal(inflater, R.layout.settings_fagment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
