/*
 * Gives the launcher screen typed access to its app-name text view. inflate creates the binding
 * with no parent and without attaching, so the caller sets its root as the content view.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.xiaoyurem.R;

/** Views of the activity_spash layout (the launcher's screen): the app name. No variables. */
public abstract class ActivitySpashBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSplashName;

    protected ActivitySpashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSplashName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSplashName = tvSplashName;
    }

    @NonNull
    public static ActivitySpashBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivitySpashBinding>inflateInternal(inflater, R.layout.activity_spash, null, false, DataBindingUtil.getDefaultComponent());
    }
}
