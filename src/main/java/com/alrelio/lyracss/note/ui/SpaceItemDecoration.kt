/*
 * Spaces grid items evenly: each item gets half the gap on every side, so two neighbours end up
 * space pixels apart.
 */
package com.alrelio.lyracss.note.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves space pixels around each item of the note grid. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving: a space of 7 gives 3 per side, so neighbours sit 6 apart and the edges
        // get 3.
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}
