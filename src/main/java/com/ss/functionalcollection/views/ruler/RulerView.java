/*
 * Renders two physical-length scales directly onto the canvas. The constructor converts one inch
 * (72 points) to pixels once and derives pixels per millimetre from it. onDraw then walks down the
 * view height in those units and draws ticks and labels on each edge.
 */
package com.ss.functionalcollection.views.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.ScreenUtil;

/**
 * Draws a ruler in physical units: millimetre ticks on the left edge, numbered each centimetre,
 * and 1/8 inch ticks on the right edge, numbered each inch. ScreenUtil converts points
 * (1/72 inch) to pixels with the screen's real density.
 */
public class RulerView extends View {
  public static final int POINTS_PER_INCH = 72;
  public static final float MM_PER_INCH = 25.4f;

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final float pxPerInch;
  public final float pxPerMm;

  public RulerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pxPerInch = ScreenUtil.getInstance().ptToPx(POINTS_PER_INCH, context);
    pxPerMm = pxPerInch / MM_PER_INCH;
    paint.setColor(Color.BLACK);
    paint.setStrokeWidth(1);
    paint.setTextSize(ScreenUtil.getInstance().pxFromSp(12, context));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float width = getWidth();
    float height = getHeight();
    float unit = pxPerMm;
    float text = paint.getTextSize();
    for (int mm = 0; mm * unit <= height; mm++) {
      float y = mm * unit;
      // Tick lengths are in millimetres: 6 mm at each centimetre, 4 at each half and 2 otherwise.
      // The inch scale reuses the same lengths.
      float tick = mm % 10 == 0 ? unit * 6 : mm % 5 == 0 ? unit * 4 : unit * 2;
      canvas.drawLine(0, y, tick, y, paint);
      if (mm % 10 == 0) {
        // The label's baseline sits half a text size below the tick but never less than one text
        // size from the top, so the 0 at the top edge is not cut off.
        canvas.drawText(String.valueOf(mm / 10), tick + unit, Math.max(y + text / 2, text), paint);
      }
    }
    // Eighth-inch spacing: at 160 px per inch that is 20 px, and i % 8 == 0 marks whole inches.
    float eighth = pxPerInch / 8;
    for (int i = 0; i * eighth <= height; i++) {
      float y = i * eighth;
      float tick = i % 8 == 0 ? unit * 6 : i % 4 == 0 ? unit * 4 : unit * 2;
      canvas.drawLine(width - tick, y, width, y, paint);
      if (i % 8 == 0) {
        String label = String.valueOf(i / 8);
        // The label width is subtracted so the label ends one millimetre left of the tick.
        canvas.drawText(label, width - tick - unit - paint.measureText(label), Math.max(y + text / 2, text), paint);
      }
    }
  }
}
