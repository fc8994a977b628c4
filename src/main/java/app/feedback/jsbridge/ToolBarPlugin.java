/*
 * Handles "setToolBar" by applying the navbar style's text and background colors through
 * TitleBarHelper. It then forwards the raw args to HostBridge.onMessage with code 406, whether or
 * not the style parsed.
 */
package app.feedback.jsbridge;

import android.graphics.Color;

import org.json.JSONObject;

import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import titlebar.TitleBarHelper;
import logging.DebugLog;

/*
* "setToolBar"
*
*/
public class ToolBarPlugin extends JsApiPlugin {
    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        // The action is the receiver of contentEquals, so a null action throws instead of
        // returning false.
        if (action.contentEquals("setToolBar")) {
            DebugLog.info("WVToolBarManager", "FeedbackAPI setToolBar " + args);
            try {
                JSONObject params = new JSONObject(args);
                JSONObject style = params.getJSONObject("navbar").getJSONObject("style");
                // Text color is set first. If backgroundColor fails to parse, the new text color
                // stays applied, and if color fails, the background is left unchanged as well.
                TitleBarHelper.setTextColor(Color.parseColor(style.getString("color")));
                TitleBarHelper.setBackgroundColor(Color.parseColor(style.getString("backgroundColor")));
            } catch (Exception e) {
                // a missing or malformed style is ignored
            }
            HostBridge.onMessage(406, args);

            return true;
        }
        return false;
    }
}
