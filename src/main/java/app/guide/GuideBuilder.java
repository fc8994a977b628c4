package app.guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.highlight.HighlightBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-run guide page over the activity: a dark mask, a light ring around each highlighted view
 * and its hint layout below it. A tap anywhere removes the page.
 */
public class GuideBuilder {

    /** Told when the named guide page is shown and when it is removed. */
    public interface OnGuideChangedListener {
        void onShowed(String name);

        void onRemoved(String name);
    }

    private static final int MASK = 0xB3000000;
    private final Activity activity;
    private final List<HighlightBuilder> highlights = new ArrayList<>();
    private String name = "";
    private int priority;
    private OnGuideChangedListener listener;

    private GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideBuilder with(Activity activity) {
        return new GuideBuilder(activity);
    }

    public GuideBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /** Kept with the page (a lower number is the more important guide). */
    public GuideBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public GuideBuilder addHighlight(HighlightBuilder highlight) {
        highlights.add(highlight);
        return this;
    }

    public GuideBuilder setListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Adds the page over the activity's content once its views are laid out; returns the page. */
    public View show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor(MASK);
        page.setClickable(true);
        page.setOnClickListener(v -> {
            content.removeView(page);
            if (listener != null) {
                listener.onRemoved(name);
            }
        });
        content.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.post(() -> place(page));
        if (listener != null) {
            listener.onShowed(name);
        }
        return page;
    }

    private void place(FrameLayout page) {
        int[] origin = new int[2];
        page.getLocationInWindow(origin);
        for (HighlightBuilder highlight : highlights) {
            View target = highlight.getTarget();
            int left = 0;
            int bottom = 0;
            if (target != null) {
                int[] at = new int[2];
                target.getLocationInWindow(at);
                left = at[0] - origin[0];
                bottom = at[1] - origin[1] + target.getHeight();
                View ring = new View(activity);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setStroke(Math.max(2, target.getWidth() / 16), Color.WHITE);
                ring.setBackground(shape);
                FrameLayout.LayoutParams ringParams = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
                ringParams.leftMargin = left;
                ringParams.topMargin = bottom - target.getHeight();
                page.addView(ring, ringParams);
            }
            if (highlight.getLayoutId() != 0) {
                View hint = LayoutInflater.from(activity).inflate(highlight.getLayoutId(), page, false);
                FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                hintParams.leftMargin = left;
                hintParams.topMargin = bottom;
                page.addView(hint, hintParams);
            }
        }
    }
}
