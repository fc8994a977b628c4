/*
 * Holds the content layout's single FrameLayout, which the concrete binding's constructor sets
 * once. Instances come from inflate or from the app bar binding, which includes this layout as
 * slot 1.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.xiaoyurem.R;

/** Views of the content_main layout: the container the home fragments are added to. */
public abstract class ContentMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragment;

    protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.content_main with the default binding component; with attachToRoot
        // false, the caller adds the returned root.
        return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
