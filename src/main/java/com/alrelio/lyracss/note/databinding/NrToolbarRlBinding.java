/*
 * Declares the abstract binding for a toolbar layout: it holds four views handed in by a subclass
 * constructor and a bindable ThemeViewModel field, mPresenter, that a subclass fills in and reads
 * when rebinding.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeViewModel;

public abstract class NrToolbarRlBinding extends ViewDataBinding {

    // variable values
    @Bindable
    public ThemeViewModel mPresenter;

    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibAction;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount goes straight to the base class and sets how many observable slots a
     * subclass may register.
     */
    public NrToolbarRlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibBack
        , ImageButton ibAction
        , RelativeLayout rlRoot
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibAction = ibAction;
        this.rlRoot = rlRoot;
        this.tvTitle = tvTitle;
    }
}
