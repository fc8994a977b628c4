/*
 * RecyclerView adapter base in which each row's view type doubles as the layout resource id to
 * inflate with data binding. onCreateViewHolder inflates that layout into a MyViewHolder, and
 * onBindViewHolder passes the subclass's item for the position to the holder. Subclasses supply
 * only getViewType and getItem.
 */
package com.alrelio.lyracss.basecomponent.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MyBaseAdapter extends RecyclerView.Adapter<MyViewHolder> {

    public MyBaseAdapter() {
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the view type is the layout id to inflate
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(binding);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Must return a valid layout resource id, because onCreateViewHolder passes the view type
     * straight to DataBindingUtil.inflate.
     */
    public abstract int getViewType(int position);

    public abstract Object getItem(int position);
}
