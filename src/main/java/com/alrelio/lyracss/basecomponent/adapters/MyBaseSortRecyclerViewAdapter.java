/*
 * Sorted, letter-indexed RecyclerView adapter base with an optional header row and an optional
 * footer row around the content items. View types 0, 1 and 2 mean header, content and footer.
 * getItemViewType picks the type from headerCount and footerCount, and onCreateViewHolder inflates
 * the matching layout with data binding. Each inflated root is tagged with its binding, which
 * MyBaseViewHolder reads back. getLetterPosition turns a sidebar letter into an adapter position,
 * shifted past the header.
 */
package com.alrelio.lyracss.basecomponent.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.ContextKeyProvider;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;

import sort.SortableItem;

public abstract class MyBaseSortRecyclerViewAdapter<K extends SortableItem> extends BaseSortRecyclerViewAdapter<K, MyBaseViewHolder> {

    /**
     * Either 0 or 1. It shifts content items to adapter positions and adds to getItemCount;
     * footerCount works the same way at the end of the list.
     */
    public int headerCount;
    public int footerCount;

    public MyBaseSortRecyclerViewAdapter() {

    }

    @Override
    public int getLetterPosition(char letter) {
        // Scans the content items in order and returns the first whose sort letter's first
        // character, upper-cased, equals letter, so callers should pass an upper-case letter. With
        // a header, a match at content index 2 gives position 3; no match gives -1.
        for (int i = 0; i < getContentCount(); i++) {
            if (items.get(i).getSortLetter() != null && items.get(i).getSortLetter().toUpperCase().charAt(0) == letter)
                return i + headerCount;
        }
        return -1;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = null;
        if (viewType == 0){
            // When getHeaderLayoutId() is not positive, no header view is inflated and null is returned.
            if (getHeaderLayoutId() > 0 ){
                binding = DataBindingUtil.inflate(inflater, getHeaderLayoutId(), parent, false);
                binding.setLifecycleOwner(new ContextKeyProvider().getLifecycleOwner(parent.getContext()));
                // The tag is how MyBaseViewHolder's constructor recovers the binding from the root
                // view.
                binding.getRoot().setTag(binding);
                // Creating the header also records it, so later counts and positions include the
                // header row.
                setHasHeader(1);
            }else return null;
        }else if (viewType == 1){
            binding = DataBindingUtil.inflate(inflater, getItemLayoutId(), parent, false);
            binding.setLifecycleOwner(new ContextKeyProvider().getLifecycleOwner(parent.getContext()));
            binding.getRoot().setTag(binding);
        }else if (viewType == 2){
            if (getFooterLayoutId() > 0){
                binding = DataBindingUtil.inflate(inflater, getFooterLayoutId(), parent, false);
                binding.setLifecycleOwner(new ContextKeyProvider().getLifecycleOwner(parent.getContext()));
                binding.getRoot().setTag(binding);
                setHasFooter(1);
            }else return null;
        }
        // binding stays null only for a view type other than 0, 1 or 2.
        return binding != null ? createHolder(binding.getRoot(), viewType) : null;
    }

    public void setHasHeader(int headerCount){
        this.headerCount = headerCount;
    }

    public void setHasFooter(int footerCount){
        this.footerCount = footerCount;
    }

    // 0 = header, 1 = content, 2 = footer
    @Override
    public int getItemViewType(int position){
        // Example: headerCount 1, footerCount 1 and 5 items give 7 rows. Position 0 is type 0,
        // position 6 is type 2, and positions 1 to 5 are type 1.
        return headerCount == 1 && position == 0 ? 0 : (footerCount == 1 && position == getItemCount()-1 ? 2 : 1) ;
    }

    @Override
    public void onBindViewHolder(@NonNull MyBaseViewHolder holder, int position) {
        // The holder ignores the item and only applies the shared theme, so any per-item data must
        // be bound elsewhere.
        holder.bind(null);
    }

    @Override
    public int getItemCount() {
        // With items null, only the header and footer rows are counted.
        return (items != null ? items.size() + headerCount : headerCount) + footerCount;
    }
}
