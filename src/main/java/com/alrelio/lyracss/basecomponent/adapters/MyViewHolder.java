package com.alrelio.lyracss.basecomponent.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;

import common.ContextKeyProvider;

public class MyViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public MyViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Sets item as the RecyclerViewBean variable and evaluates it at once. The lifecycle owner is
     * attached afterwards, so LiveData in the layout is observed only from that point.
     */
    public void bind(Object item) {
        binding.setVariable(BR.RecyclerViewBean, item);
        binding.executePendingBindings();
        binding.setLifecycleOwner(new ContextKeyProvider().getLifecycleOwner(itemView.getContext()));
    }
    
    public ViewDataBinding getBinding() {
        return binding;
    }
}
