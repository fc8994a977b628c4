/*
 * Static helpers that change the title bar and red point views of the Activity passed as context;
 * each context must be an Activity or the cast throws. Text and background colours live in static
 * fields shared across calls. showTitleButton starts a count request whose callback reaches
 * postRedPointUpdate, which hands the change to the main thread handler for RedPointUpdateTask to
 * apply.
 */
package titlebar;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.R;

import core.CallbackDispatcher;

public class TitleBarHelper {


    /**
     * Bound to the main looper, so posted red point changes run on the UI thread whichever thread
     * delivers the count.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays 0 until setTextColor is called; setTitleText and showTitleButton apply it.
     */
    public static int textColor;
    /**
     * Reused by restoreTitleBackground; setBackgroundColor and setActivityBackground both
     * overwrite it.
     */
    public static int backgroundColor;

    public static int getTextColor() {
        return textColor;
    }

    public static void setTextColor(int textColor) {
        TitleBarHelper.textColor = textColor;
    }

    public static void hideTitleButton(Context context) {
        TextView title_button = ((Activity) context).findViewById(R.id.title_button);
        if (title_button != null) {
            title_button.setVisibility(View.INVISIBLE);
        }
        // Hides the red point directly rather than through the handler, so this must be called on
        // the UI thread.
        hideRedPointView(context);
    }

    public static void hideRedPoint(Context context) {
        hideRedPointView(context);
    }

    /**
     * Requires a view with id title in the layout, since the lookup result is used without a null
     * check.
     */
    public static void restoreTitleBackground(Context context) {
        ((Activity) context).findViewById(R.id.title).setBackgroundColor(backgroundColor);
    }

    public static void setBackgroundColor(int backgroundColor) {
        TitleBarHelper.backgroundColor = backgroundColor;
    }

    /**
     * Also stores the colour, so a later restoreTitleBackground reapplies it.
     */
    public static void setActivityBackground(Context context, int background) {
        backgroundColor = background;

        ((Activity) context).findViewById(R.id.title).setBackgroundColor(backgroundColor);
        ((Activity) context).findViewById(R.id.activityRoot).setBackgroundColor(backgroundColor);
    }

    public static void setTitleText(Context context, String text) {
        TextView title_text = ((Activity) context).findViewById(R.id.title_text);
        if (title_text != null) {
            title_text.setTextColor(TitleBarHelper.getTextColor());
            title_text.setText(text);
            title_text.setVisibility(View.VISIBLE);
        }
    }

    public static void showTitleButton(Context context, String text) {
        TextView title_button = ((Activity) context).findViewById(R.id.title_button);
        if (title_button != null) {
            title_button.setTextColor(TitleBarHelper.getTextColor());
            title_button.setText(text);
            title_button.setVisibility(View.VISIBLE);
        }

        // the red point is shown when the reported count is positive
        CallbackDispatcher.requestCount(new RedPointCallback(context));

    }


    public static void postRedPointUpdate(boolean visible, Context context) {
        mainHandler.post(new RedPointUpdateTask(visible, context));
    }

    public static void showRedPointView(Context context) {
        View v = ((Activity) context).findViewById(R.id.red_point);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void hideRedPointView(Context context) {
        View v = ((Activity) context).findViewById(R.id.red_point);
        if (v != null) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static void showRedPoint(Context context) {
        showRedPointView(context);
    }


}
