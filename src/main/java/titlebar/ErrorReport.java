/*
 * Writes reports and hits to the log through DebugLog. Timed hits are tracked in one static map
 * keyed by name, guarded by synchronized begin and end.
 */
package titlebar;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import logging.DebugLog;

/**
 * Error reports and usage hits of the feedback page, written to the log under TAG. A hit begun with
 * beginHit is reported by endHit with its duration.
 */
public class ErrorReport {

    public static final String TAG = "FeedbackReport";
    private static final Map<String, Long> begun = new HashMap<>();

    public static void report(String errorId, String message) {
        DebugLog.error(TAG, errorId + " " + message);
    }

    public static void track(String event, Map params) {
        DebugLog.info(TAG, "track " + event + (params == null ? "" : " " + params));
    }

    public static void sendHit(String name, Map params) {
        DebugLog.info(TAG, "hit " + name + " " + params);
    }

    public static synchronized void beginHit(String name, Map params) {
        // Beginning the same name twice keeps the later start.
        begun.put(name, SystemClock.elapsedRealtime());
    }

    public static synchronized void endHit(String name, Map params) {
        // remove makes each begin count once. Beginning at 1000 ms and ending at 1350 ms logs
        // duration=350ms, and a second end logs 0.
        Long start = begun.remove(name);
        long duration = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        DebugLog.info(TAG, "hit " + name + " " + params + " duration=" + duration + "ms");
    }
}
