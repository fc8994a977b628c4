/*
 * Row of small image views used as a page indicator. initIcons builds one view per page, sized
 * from the current shape, and setSelection gives every icon the normal background and then the
 * chosen one the selected background. Sizes are dp values multiplied by the display density cached
 * in each constructor. Call setShape before initIcons, since it only changes the stored size used
 * when icons are created. Call initIcons before setSelection, which reads mIcons.
 */
package com.alrelio.lyracss.basecomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrelio.lyracss.basecomponent.R;

import app.core.ThreadManager;

public class IconIndicator extends LinearLayout {

    public enum Shape{
        OVAL,
        RECTANGLE
    }
    /**
     * Holds the icons from the latest initIcons call. The posted runnable keeps its own reference
     * to that array.
     */
    private ImageView[] mIcons;
    private Context mContext;
    private Shape shape = Shape.OVAL;
    /**
     * Size in dp. setShape switches it between 6 by 6 and 14 by 2.
     */
    private int width = 6;
    private int height = 6;

    private float density;
    /**
     * Each constructor sets wrap-content layout params and caches the density. The three differ
     * only in their super call.
     */
    public IconIndicator(Context context) {
        super(context);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mContext = context;
        DisplayMetrics dm;
        dm = context.getResources().getDisplayMetrics();
        density = dm.density;

    }

    public Shape getShape() {
        return shape;
    }

    public void initIcons(final int count) {
        mIcons = new ImageView[count];
        for (int i = 0; i < count; i++) {
            mIcons[i] = new ImageView(mContext);
            // Every icon except the last gets an 8 dp right margin, so gaps fall only between
            // icons. At density 2 that margin is 16 px.
            if (i != count - 1) {
                // Sizes are in dp: density 2.75 and a width of 6 give 16 px.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (density * width),
                        (int) (density * height));
                layoutParams.setMargins(0, 0, (int) (density * 8), 0);
                mIcons[i].setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (density * width),
                        (int) (density * height));
                layoutParams.setMargins(0, 0, 0, 0);
                mIcons[i].setLayoutParams(layoutParams);
            }
        }

        // Views are created on the calling thread but attached on the main thread. removeAllViews
        // drops the previous set, so repeated calls do not stack icons; each call attaches its own.
        final ImageView[] icons = mIcons;
        ThreadManager.getInstance().postMain(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                for (int i = 0; i < count; i++) {
                    addView(icons[i]);
                }
            }
        });

    }

    /**
     * position must be in 0..count-1 of the last initIcons call, or the index throws. Calling this
     * before initIcons fails because mIcons is still null.
     */
    public void setSelection(int position) {
        for (View v : mIcons) {
            // The shape is read at selection time, so changing it after initIcons changes the
            // backgrounds but not the icon sizes already set.
            if (shape == Shape.OVAL)
                v.setBackgroundResource(R.drawable.page_indicator_circle_nor);
            else
                v.setBackgroundResource(R.drawable.page_indicator_bar_nor);
        }
        if (shape == Shape.OVAL)
            mIcons[position].setBackgroundResource(R.drawable.page_indicator_circle_sel);
        else
            mIcons[position].setBackgroundResource(R.drawable.page_indicator_bar_sel);
    }

    public void setShape(Shape shape) {
        this.shape = shape;
        // OVAL gives 6 by 6 dp dots and RECTANGLE gives 14 by 2 dp bars. At density 3 a bar is 42
        // by 6 px.
        if (shape == Shape.OVAL){
            height = 6;
            width = 6;
        }
        else{
            width = 14;
            height = 2;
        }

    }

    public IconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mContext = context;
        DisplayMetrics dm;
        dm = context.getResources().getDisplayMetrics();
        density = dm.density;

    }

    public IconIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mContext = context;
        DisplayMetrics dm;
        dm = context.getResources().getDisplayMetrics();
        density = dm.density;

    }
}
