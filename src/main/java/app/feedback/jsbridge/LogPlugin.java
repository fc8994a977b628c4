/*
 * Handles "log" by writing the raw args to the debug log under the WXLog tag. It claims the action
 * but never answers the callback.
 */
package app.feedback.jsbridge;

import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import logging.DebugLog;

public class LogPlugin extends JsApiPlugin {

    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if ("log".equals(action)) {
            DebugLog.info("WXLog", "FeedbackAPI log " + args);
            return true;
        }
        return false;
    }
}
