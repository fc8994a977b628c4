// Stand-in for ZzLettersSideBar (not on Maven Central): holder of a letter-sorted list row.
package me.zhouzhuo.zzletterssidebar.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
