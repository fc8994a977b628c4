package com.alrelio.lyracss.basecomponent.adapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import app.theme.ThemeViewModel;

import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public class MyBaseViewHolder extends BaseRecyclerViewHolder {

    public ViewDataBinding binding;

    /** The adapter tags each row view with its binding. */
    public MyBaseViewHolder(View itemView) {
        super(itemView);
        binding = (ViewDataBinding) itemView.getTag();
    }

    /**
     * item is ignored. Only the shared theme is set, and executePendingBindings applies it now
     * instead of on the next frame.
     */
    public void bind(Object item) {
        binding.setVariable(BR.theme, ThemeViewModel.Companion.getInstance());
        binding.executePendingBindings();
    }
}
