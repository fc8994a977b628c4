/*
 * Draws a protractor dial and a pointer the user moves by touch. centerX, centerY and radius are
 * recomputed from the current size on every draw and touch, so both always use the same geometry.
 * onTouchEvent turns a touch into an angle, and onDraw paints the dial, the pointer at that angle
 * and its rounded value.
 */
package com.ss.functionalcollection.views.protractor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ss.functionalcollection.R;

import app.util.ScreenUtil;

/**
 * A half-circle protractor dial, 0° on the right, 180° on the left. Touching the dial turns the
 * pointer to the touched direction; its angle is drawn at the centre.
 */
public class ProtractorView extends View {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public float angle = 90;

  public ProtractorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.WHITE);
    paint.setStrokeWidth(ScreenUtil.getInstance().dpToPx(1, context));
    paint.setTextSize(ScreenUtil.getInstance().pxFromSp(14, context));
    paint.setTextAlign(Paint.Align.CENTER);
  }

  private float centerX() {
    return getWidth() / 2f;
  }

  private float centerY() {
    // The centre sits two thirds down, leaving room below the base line for the angle text.
    return getHeight() * 2 / 3f;
  }

  private float radius() {
    // The radius fits both half the width and the height above the centre, with a 10% margin.
    return Math.min(getWidth() / 2f, centerY()) * 0.9f;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float cx = centerX();
    float cy = centerY();
    float r = radius();
    canvas.drawLine(cx - r, cy, cx + r, cy, paint);
    for (int deg = 0; deg <= 180; deg++) {
      // Tick lengths are 12% of the radius every 10°, 8% every 5° and 4% otherwise.
      float tick = deg % 10 == 0 ? r * 0.12f : deg % 5 == 0 ? r * 0.08f : r * 0.04f;
      double rad = Math.toRadians(deg);
      float cos = (float) Math.cos(rad);
      float sin = (float) Math.sin(rad);
      // Screen y grows downwards, so the sine is subtracted to keep the arc above the centre.
      canvas.drawLine(cx + r * cos, cy - r * sin, cx + (r - tick) * cos, cy - (r - tick) * sin, paint);
      if (deg % 30 == 0) {
        float t = r * 0.22f;
        canvas.drawText(String.valueOf(deg), cx + (r - t) * cos, cy - (r - t) * sin, paint);
      }
    }
    double rad = Math.toRadians(angle);
    canvas.drawLine(cx, cy, cx + r * (float) Math.cos(rad), cy - r * (float) Math.sin(rad), paint);
    canvas.drawText(getContext().getString(R.string.protractor_angle, Math.round(angle)), cx, cy + paint.getTextSize() * 1.5f, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The y difference is flipped to match screen axes; for example, a touch 100 px left of and
    // 100 px above the centre gives 135.
    double deg = Math.toDegrees(Math.atan2(centerY() - event.getY(), event.getX() - centerX()));
    // Below the base line atan2 is negative, and the angle is clamped to the nearer end: 180 on
    // the left, 0 on the right.
    if (deg < 0) {
      deg = event.getX() < centerX() ? 180 : 0;
    }
    angle = (float) deg;
    invalidate();
    return true;
  }
}
