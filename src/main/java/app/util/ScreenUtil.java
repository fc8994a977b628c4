/*
 * Converts dp, pt and sp sizes to whole pixels using the display metrics of the given context. It
 * also tells whether the current local hour falls in night time.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenUtil {
    public static ScreenUtil instance;

    public static ScreenUtil getInstance() {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    public boolean isNightTime() {
        //获取小时时间
        long nowLong = System.currentTimeMillis();
        // "HH" gives the 24-hour hour in the default time zone, so parseInt sees 0 to 23.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hourStr = sdf.format(new Date(nowLong));
        // 用于存储当前小时
        int hour = Integer.parseInt(hourStr);
        // Night covers hours 0 to 5 and 19 to 23. Hours 6 to 18 return false.
        if (
                (hour >= 0 && hour < 6) || (hour > 18 && hour < 24)) {
            return true;
        } else {
            return false;
        }
    }

    public int dpToPx(int dp, Context context) {
        // The cast truncates. At density 2.625, 10 dp is 26.25 px, and 26 is returned.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Static forms (dp as float, context first) used by the widgets and the note pages. */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Only forwards, so it gives the same result as the static dpToPx.
     */
    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public int ptToPx(int pt, Context context) {
        // One point is 1/72 inch, so the result follows the screen's physical dpi rather than its
        // density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt, context.getResources().getDisplayMetrics());
    }

    public int pxFromSp(int sp, Context context) {
        // Uses the scaled density, so the user's font scale changes the result as well as the
        // screen density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,context.getResources().getDisplayMetrics());
    }
}
