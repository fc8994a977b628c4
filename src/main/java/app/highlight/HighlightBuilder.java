package app.highlight;

import android.view.View;

/** One highlight of a guide page: the view it points at and the layout of the hint shown beside it. */
public class HighlightBuilder {

    private View target;
    private int layoutId;

    public static HighlightBuilder create() {
        return new HighlightBuilder();
    }

    public HighlightBuilder target(View view) {
        this.target = view;
        return this;
    }

    public HighlightBuilder layout(int layoutRes) {
        this.layoutId = layoutRes;
        return this;
    }

    public View getTarget() {
        return target;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
