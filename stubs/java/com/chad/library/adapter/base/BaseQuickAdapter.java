// Stand-in for BaseRecyclerViewAdapterHelper 2.x (JitPack only, not on Maven Central): a list
// adapter over a data list and one row layout.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected int mLayoutResId;
    protected List<T> mData = new ArrayList<>();

    public BaseQuickAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public T getItem(int position) { return mData.get(position); }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public K createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        // This ignores layoutResId and makes only plain BaseViewHolders, unlike the library, which
        // builds K by reflection.
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, getItem(position));
    }

    /**
     * Empty here, though abstract in the library.
     */
    protected void convert(K helper, T item) {
    }

    @Override
    public int getItemCount() { return mData.size(); }
}
