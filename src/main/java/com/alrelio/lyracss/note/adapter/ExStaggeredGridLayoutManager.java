/*
 * Measures a staggered grid to fit its content by measuring every item before layout. onMeasure
 * builds a one-span measure spec for the cross axis, then calls measureChild for each position;
 * measureChild takes a view from the recycler, measures it, writes its size with margins into
 * childSizes and hands the view back. Each size is added to the span that is currently shortest,
 * and the longest span becomes the size along the scrolling axis. spanHeights is replaced on each
 * onMeasure call.
 */
package com.alrelio.lyracss.note.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    // childSizes holds the last measured child's width and height, margins included
    public int[] spanHeights, childSizes = new int[2];


    /**
     * The first element is the starting value, so the array must hold at least one value; {120,
     * 300, 180} gives 300.
     */
    public final int findMax(int[] arr) {
        int max = arr[0];
        for (int i : arr) {
            if (i>max)
                max = i;
        }
        return max;
    }


    /**
     * Uses a strict less-than, so ties go to the lowest index: {100, 80, 80} gives 1. onMeasure
     * fills that span next.
     */
    public final int findMinIndex(int[] arr) {
        int min = arr[0];
        int index = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i]<min) {
                min = arr[i];
                index = i;
            }
        }
        return index;
    }


    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dims) {
        // Past the last item, dims keeps whatever the previous call left in it; onMeasure only
        // asks for positions below getItemCount.
        if (position >= getItemCount()) return;
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        lp.width
                );
                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        lp.height
                );
                view.measure(childWidthSpec, childHeightSpec);
                dims[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                dims[1] = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // Returning the view to the recycler lets the real layout pass reuse it instead of
                // creating another.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // An exception is printed and swallowed, so dims again keeps the previous values.
            e.printStackTrace();
        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int count = getItemCount();
        spanHeights = new int[getSpanCount()];

        // Each child gets one span of the cross axis, in that axis' mode (measureChild takes the
        // padding off again), and is free along the scrolling axis.
        int padding = getOrientation() == VERTICAL ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossSize = getOrientation() == VERTICAL ? widthSize : heightSize;
        // Example: vertical, width 1000, left plus right padding 40, three spans: (1000 - 40) / 3
        // + 40 = 360, and measureChild subtracts the 40 again, leaving each child 320 wide.
        int spanSpec = View.MeasureSpec.makeMeasureSpec((crossSize - padding) / getSpanCount() + padding,
                getOrientation() == VERTICAL ? widthMode : heightMode);
        int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, getOrientation() == VERTICAL ? spanSpec : freeSpec, getOrientation() == VERTICAL ? freeSpec : spanSpec,
                    childSizes);
            if (getOrientation() == VERTICAL) {
                // With heights 300, 200 and 150 in two spans the totals go [300, 0], [300, 200],
                // [300, 350], and the max, 350, becomes the height.
                spanHeights[findMinIndex(spanHeights)] += childSizes[1];
            } else {
                spanHeights[findMinIndex(spanHeights)] += childSizes[0];
            }
        }

        if (getOrientation() == VERTICAL) {
            height = findMax(spanHeights);
        } else {
            width = findMax(spanHeights);
        }

        // Each dimension uses the spec size only when its mode is EXACTLY; otherwise it is the
        // computed value, and the cross-axis value stays 0.
        setMeasuredDimension(
                widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height
        );
    }

    protected ExStaggeredGridLayoutManager() {
        super(0, 0);
    }
}
