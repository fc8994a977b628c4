/*
 * Draws one string in large type and moves it leftwards on a fixed timer. setText resets the
 * position to the right edge and posts the scroller, which moves the text, redraws and reposts
 * itself every FRAME_MS. onDraw paints at the current offset, and detaching the view removes the
 * pending callback.
 */
package com.ss.functionalcollection.views.handheldbarrage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ss.functionalcollection.R;

import app.util.ScreenUtil;

/**
 * Scrolls one line of large text from the right edge to the left, then starts over.
 */
public class BarrageView extends View {
  /**
   * 16 ms between steps, about 62 frames a second.
   */
  public static final long FRAME_MS = 16;

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final float step;
  public String text = "";
  public float offset;

  public final Runnable scroller = new Runnable() {
    @Override
    public void run() {
      offset -= step;
      // The text has fully left the screen once its right end passes x = 0, that is, offset below
      // minus its width; it then re-enters at the right edge. Example: a 900 px wide string wraps
      // when offset reaches -901.
      if (offset < -paint.measureText(text)) {
        offset = getWidth();
      }
      invalidate();
      postDelayed(this, FRAME_MS);
    }
  };

  public BarrageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(ContextCompat.getColor(context, R.color.tools_barrage_text));
    paint.setTextSize(ScreenUtil.getInstance().pxFromSp(120, context));
    step = ScreenUtil.getInstance().dpToPx(3, context);
  }

  public void setText(String text) {
    this.text = text;
    offset = getWidth();
    // A running loop is removed first, so repeated sends never run two scrollers at double speed.
    removeCallbacks(scroller);
    if (!text.isEmpty()) {
      post(scroller);
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Paint.FontMetrics metrics = paint.getFontMetrics();
    // Centres the text vertically: ascent is negative, so (height - ascent - descent) / 2 puts the
    // glyph box midway.
    float baseline = (getHeight() - metrics.ascent - metrics.descent) / 2;
    canvas.drawText(text, offset, baseline, paint);
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(scroller);
    super.onDetachedFromWindow();
  }
}
