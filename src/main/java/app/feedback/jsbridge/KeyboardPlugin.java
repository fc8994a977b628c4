/*
 * Handles "down" by hiding the soft keyboard from the window of CallbackDispatcher's feedback
 * activity. It returns false, as for an unknown action, when the app context or the activity is
 * missing or when hiding throws. It never answers the callback.
 */
package app.feedback.jsbridge;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import feedback.AppConfig;
import core.CallbackDispatcher;
import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import logging.DebugLog;

/*
* "down"
*/
public class KeyboardPlugin extends JsApiPlugin {
    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if (AppConfig.getContext()!= null && "down".equals(action)) {
            try {
                InputMethodManager imm = (InputMethodManager)AppConfig.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                // this activity may be null
                Activity activity = CallbackDispatcher.feedbackActivity;
                if (activity == null) {
                    DebugLog.info("WXKeyboard","Feedback activity has not initialized");
                    return false;
                }
                // The decor view's window token identifies the activity's window. Flag 0 sets
                // neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                DebugLog.info("WXKeyboard","hideSoftInputFromWindow ok");

            } catch (Exception e) {
                // Any failure is only logged with its message and reported as unhandled.
                DebugLog.info("WXKeyboard",e.getMessage());
                return false;
            }
            return true;
        }
        return false;
    }
}
