// Stand-in for the VoiceLineView widget (not served by Maven Central): draws a wave line whose
// height follows the last volume set.
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;

    public VoiceLineView(Context context) { this(context, null); }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3f);
        paint.setColor(0xFFFF9800);
    }

    /** Volume 0..100; the line is redrawn with an amplitude in proportion. */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public int getVolume() { return volume; }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), mid = getHeight() / 2;
        float amp = mid * volume / 100f;
        float px = 0, py = mid;
        for (int x = 4; x <= w; x += 4) {
            float y = (float) (mid + amp * Math.sin(x / 12.0));
            canvas.drawLine(px, py, x, y, paint);
            px = x;
            py = y;
        }
    }
}
