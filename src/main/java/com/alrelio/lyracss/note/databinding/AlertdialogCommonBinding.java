/*
 * Declares the binding of the common input dialog, with static inflate helpers that build it from
 * the layout resource. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.alertdialog_common. The overloads differ only in parent, attachment and binding
 * component, and the shorter ones pass DataBindingUtil's default component. The state variable is
 * kept in mState and read back with getState.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.note.R;

import app.theme.ThemeViewModel;

/**
 * Views and variable of the alertdialog_common layout: a title, one input line and the
 * negative and positive buttons of a small input dialog.
 */
public abstract class AlertdialogCommonBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final Button negBtn;
    @NonNull
    public final Button posBtn;
    @NonNull
    public final TextView tvTitle;

    /**
     * The layout's only bindable variable; the Impl supplies its setter.
     */
    @Bindable
    protected ThemeViewModel mState;

    protected AlertdialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInput, Button negBtn, Button posBtn, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.negBtn = negBtn;
        this.posBtn = posBtn;
        this.tvTitle = tvTitle;
    }

    public abstract void setState(@Nullable ThemeViewModel state);

    @Nullable
    public ThemeViewModel getState() {
        return mState;
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static AlertdialogCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overloads that take a component do the inflating; the others call them with the default
     * component.
     */
    @NonNull
    @Deprecated
    public static AlertdialogCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertdialogCommonBinding>inflateInternal(inflater, R.layout.alertdialog_common, root, attachToRoot, component);
    }

    /**
     * Inflates the layout without a parent, as for a dialog's content view.
     */
    @NonNull
    public static AlertdialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertdialogCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false attachment give a root view with no parent and no layout
        // parameters from a container.
        return ViewDataBinding.<AlertdialogCommonBinding>inflateInternal(inflater, R.layout.alertdialog_common, null, false, component);
    }
}
