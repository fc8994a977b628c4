/*
 * Base for BaseQuickAdapter lists that inflates each row with data binding. Like MyBaseAdapter, it
 * treats the view type as the layout id. Every holder gets a lifecycle owner from its context, and
 * each bind applies the shared theme after the library's own binding.
 */
package com.alrelio.lyracss.basecomponent.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.ContextKeyProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class MyQuickBaseViewAdapter<K> extends BaseQuickAdapter<K, MyQuickViewHolder> {

    protected MyQuickBaseViewAdapter() {
        // Passes layout id 0 to the library; the real layout comes from the view type in
        // createBaseViewHolder.
        super(0);
    }

    @androidx.annotation.NonNull
    @Override
    public MyQuickViewHolder createBaseViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        binding.setLifecycleOwner(new ContextKeyProvider().getLifecycleOwner(parent.getContext()));
        return new MyQuickViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull MyQuickViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the library's binding, so the theme is set and flushed after the row's data.
        holder.bind(null);
    }
}
