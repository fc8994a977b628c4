/*
 * Thin static wrappers over Android's Log at the info, error and debug levels.
 */
package logging;

import android.util.Log;

/**
 * Tagged logging of the feedback page's plug-ins.
 */
public class DebugLog {

    public static void info(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
