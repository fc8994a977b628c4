package app.log;

/**
 * Logging wrapper whose methods are all no-ops.
 */
public class StubLogger {

    /**
     * Arguments are ignored, so a call has no effect apart from building the message.
     */
    public static void logDebug(String message) {
    }

    public static void logWarn(String message) {
    }

    public static void logInfo(String message) {
    }
}
