/*
 * Handles "presentError" by reading errorMsg and errorCode from the JSON args and asking
 * CallbackDispatcher's error presenter to show them. The page's callback is never invoked.
 */
package app.feedback.jsbridge;

import org.json.JSONObject;

import core.CallbackDispatcher;
import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import titlebar.ErrorCode;
import logging.DebugLog;

/*
* "presentError"
*/
public class ErrorPagePlugin extends JsApiPlugin {
    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if ("presentError".equals(action)) {
            DebugLog.info("WXErrorPage", "FeedbackAPI presentError" + args);
            int errorCode = ErrorCode.UNKNOWN_ERROR.getCode();
            String errorMsg = "";
            // errorMsg is read first, so a missing errorMsg skips errorCode as well.
            // {"errorCode":3} shows an empty message with UNKNOWN_ERROR, and {"errorMsg":"x"}
            // shows "x" with UNKNOWN_ERROR.
            try {
                JSONObject jsonObject = new JSONObject(args);
                errorMsg = jsonObject.getString("errorMsg");
                errorCode = jsonObject.getInt("errorCode");
            } catch (Exception e) {
                // falls back to UNKNOWN_ERROR
            }
            // The presenter is given HostBridge's context.
            CallbackDispatcher.errorPresenter.show(
                    HostBridge.context, errorMsg, ErrorCode.fromCode(errorCode));
            return true;
        }
        return false;
    }
}
