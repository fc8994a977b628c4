/*
 * Declares the shape of the fragment_main binding: the tab bar and page container found at
 * inflation, plus two variables, a NoteReminderMainViewModel and a ThemeViewModel. inflate builds
 * it through ViewDataBinding.inflateInternal with the fragment_main layout.
 * FragmentMainBindingImpl supplies the setters and decides which changes lead to a rebind, while
 * the getters here only return what those setters stored.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.viewmodel.NoteReminderMainViewModel;
import com.google.android.material.tabs.TabLayout;

import app.theme.ThemeViewModel;

/**
 * Views and variables of the fragment_main layout: the Notes / To-do tabs (tabLayout) above the
 * container that holds the selected page.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout fragment;

    @Bindable
    protected NoteReminderMainViewModel mViewModel;

    @Bindable
    protected ThemeViewModel mThemeViewModel;

    /**
     * _localFieldCount is the number of observable slots a subclass may register;
     * FragmentMainBindingImpl passes 1, its slot for the theme's navBarNr LiveData.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout, FrameLayout fragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.fragment = fragment;
    }

    public abstract void setViewModel(@Nullable NoteReminderMainViewModel viewModel);

    @Nullable
    public NoteReminderMainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setThemeViewModel(@Nullable ThemeViewModel themeViewModel);

    @Nullable
    public ThemeViewModel getThemeViewModel() {
        return mThemeViewModel;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: true adds the inflated tree to root, and root may
        // be null only when not attaching.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }
}
