// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served by Maven Central): a row whose
// top (surface) view slides aside to show the view added with addDrag, by swipe or by open/close.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Top, Right, Bottom }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge edge = DragEdge.Right;
    private View dragView;
    private boolean open;
    private float downX;
    /** Pixels a drag must pass to be taken as a swipe, and a release to open the row. */
    private static final int THRESHOLD = 24;

    public SwipeLayout(Context context) { super(context); }

    public SwipeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setShowMode(ShowMode mode) { showMode = mode; }

    public ShowMode getShowMode() { return showMode; }

    public void addDrag(DragEdge dragEdge, View child) {
        edge = dragEdge;
        dragView = child;
    }

    public void addSwipeListener(SwipeListener l) { listeners.add(l); }

    public void removeSwipeListener(SwipeListener l) { listeners.remove(l); }

    public boolean isOpen() { return open; }

    private View surface() { return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1); }

    private void slide(boolean toOpen) {
        View s = surface();
        int w = dragView == null ? 0 : dragView.getWidth();
        // This shifts only the surface, along x for every edge, and ignores showMode; the library
        // drags along the edge's own axis and in PullOut mode also pulls the hidden view.
        int offset = toOpen ? (edge == DragEdge.Left ? w : -w) : 0;
        if (s != null) s.setTranslationX(offset);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, offset, 0);
    }

    /**
     * smooth is ignored and the row jumps at once, whereas the library animates when smooth is
     * true.
     */
    public void open(boolean smooth) {
        if (open) return;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartOpen(this);
        slide(true);
        open = true;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
    }

    public void close(boolean smooth) {
        if (!open) return;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartClose(this);
        slide(false);
        open = false;
        for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > THRESHOLD;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // This passes the drag distance, where the library passes release velocities.
            for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, dx, 0);
            if ((dx > 0) == (edge == DragEdge.Left) && Math.abs(dx) > THRESHOLD) open(true); else close(true);
        }
        return true;
    }
}
