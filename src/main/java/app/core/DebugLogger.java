package app.core;

import android.util.Log;

import flags.AdFlags;

/**
 * Lightweight logging utility.
 * All output is guarded by the flag read from AdFlags at construction.
 */
public class DebugLogger {

    public static DebugLogger instance;
    public boolean enabled;
    public long lastIntervalTime;

    public long sessionStart;
    public long sessionEnd;
    public long sessionTotal;

    public DebugLogger() {
        // The flag is read only once, here. A later change in AdFlags does not reach an instance
        // that already exists.
        this.enabled = AdFlags.getInstance().logEnabled;
        this.lastIntervalTime = 0L;
        this.sessionStart = 0L;
        this.sessionEnd = 0L;
        this.sessionTotal = 0L;
    }

    public static DebugLogger getInstance() {
        if (instance == null) {
            instance = new DebugLogger();
        }
        return instance;
    }

    /** Warn level. */
    public void logWarn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    /** Error priority. */
    public void logError(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    /** Interval timing between successive calls. */
    public void logInterval(String tag, long now, boolean first) {
        // When logging is disabled, the baseline is not updated either. The next interval is then
        // measured from the last call that was logged.
        if (enabled) {
            // A first call logs 0 and only sets the baseline. For example, calls at 1000 and then
            // 1250 log 0 and then 250, both at error level.
            if (first) {
                Log.e(tag, "time interval is 0");
                lastIntervalTime = now;
            } else {
                Log.e(tag, "time interval is " + (now - lastIntervalTime));
                lastIntervalTime = now;
            }
        }
    }

    /**
     * Static forms of logInfo/logError/logInterval under the names the other callers use (the ad
     * loaders call them through getInstance(), the shell and settings statically).
     */
    public static void info(String tag, String msg) {
        getInstance().logInfo(tag, msg);
    }

    public static void error(String tag, String msg) {
        getInstance().logError(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (getInstance().enabled) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void logTime(String tag, long now, boolean first) {
        getInstance().logInterval(tag, now, first);
    }

    /** Info level. */
    public void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
}
