package com.alrelio.lyracss.basecomponent.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.chad.library.adapter.base.BaseViewHolder;

import app.theme.ThemeViewModel;

public class MyQuickViewHolder extends BaseViewHolder {

    public final ViewDataBinding binding;

    public MyQuickViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * item is ignored. Each bind sets the singleton theme and flushes pending bindings immediately.
     */
    public void bind(Object item) {
        binding.setVariable(BR.theme, ThemeViewModel.Companion.getInstance());
        binding.executePendingBindings();
    }
}
