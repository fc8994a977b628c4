// Stand-in for ZzLettersSideBar (not on Maven Central), under the member names the app calls:
// an adapter over the list f with optional header (c) and footer (b) layouts and item layout d.
package me.zhouzhuo.zzletterssidebar.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

public abstract class BaseSortRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    /** The sorted items. */
    public List<T> f = new ArrayList<>();

    /** Adapter position of the first item under the letter, or -1. */
    public abstract int e(char letter);

    /** Number of content items. */
    public int a() { return f == null ? 0 : f.size(); }

    /** Footer layout id, 0 for none. */
    public int b() { return 0; }

    /** Header layout id, 0 for none. */
    public int c() { return 0; }

    /** Item layout id. */
    public abstract int d();

    /** Holder for an inflated row of the given view type. */
    public abstract VH f(View itemView, int viewType);
}
