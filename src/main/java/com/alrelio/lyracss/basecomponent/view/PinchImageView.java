/*
 * Zooms the image by pinch. A ScaleGestureDetector calls onScale, which clamps the running scale
 * and applies only the step since the last event to a matrix that persists between gestures. On
 * the first pinch the fitted FIT_CENTER matrix is copied and the view switches to MATRIX, so the
 * zoom builds on the fitted picture.
 */
package com.alrelio.lyracss.basecomponent.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture and zooms it with two fingers (1x to 4x, around the
 * fingers' focus); a tap is a normal click.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Example: at scale 3.5 a factor of 1.5 gives 5.25, clamped to 4; postScale then
                // applies 4 / 3.5, about 1.143, so the total stays at exactly 4x.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                if (getScaleType() != ScaleType.MATRIX) {
                    zoom.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // While two fingers are down or a gesture runs, events are consumed here, so the view's
        // own touch handling, including click detection, does not see them.
        if (event.getPointerCount() > 1 || detector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
