// Stand-in for ZzLettersSideBar (not on Maven Central), under the member names the app calls:
// an adapter over the list items with optional header and footer layouts and an item layout.
package me.zhouzhuo.zzletterssidebar.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public abstract class BaseSortRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    /** The sorted items. */
    public List<T> items = new ArrayList<>();

    /** Adapter position of the first item under the letter, or -1. */
    public abstract int getLetterPosition(char letter);

    /** Number of content items. */
    public int getContentCount() { return items == null ? 0 : items.size(); }

    /** Footer layout id, 0 for none. */
    public int getFooterLayoutId() { return 0; }

    /** Header layout id, 0 for none. */
    public int getHeaderLayoutId() { return 0; }

    /** Item layout id. */
    public abstract int getItemLayoutId();

    /** Holder for an inflated row of the given view type. */
    public abstract VH createHolder(View itemView, int viewType);
}
