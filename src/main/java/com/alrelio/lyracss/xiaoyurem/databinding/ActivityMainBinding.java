/*
 * Holds the views of the activity_main layout for the activity: the drawer, its navigation view
 * and the binding of the included app bar. The fragment container is reached through
 * appBarMain.contentMain.fragment. Instances come from the inflate helpers, which let the data
 * binding library pick the concrete class for the layout; the constructor only stores what it is
 * given.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alrelio.lyracss.xiaoyurem.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of the activity_main layout: the drawer, the included app bar (which includes the content
 * with the fragment container) and the navigation view. No variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarMainBinding appBarMain;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navView;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarMainBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching, so the caller adds the
        // root itself, for example with setContentView.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }
}
