/*
 * Answers the page's "getInfo" call with a JSON snapshot of the device info map from
 * DeviceInfoProvider, plus CallbackDispatcher's shared message attributes when they are set.
 * handleAction sends only that action to sendInfo and returns false for every other action, so
 * another plugin can claim it.
 */
package app.feedback.jsbridge;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import core.CallbackDispatcher;
import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import jsapi.JsResult;
import titlebar.DeviceInfoProvider;

/*
* "getInfo"
*/
public class DeviceInfoPlugin extends JsApiPlugin {
    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if ("getInfo".equals(action)) {
            sendInfo(callback, args);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Synchronized on the plugin instance, so concurrent getInfo calls build their results one at
     * a time.
     */
    synchronized public void sendInfo(CallbackContext callback, String args) {
        JsResult jsResult = new JsResult();
        Map map = DeviceInfoProvider.getProDeviceInfo(context);
        JSONObject jsonObject = new JSONObject();
        // The raw map is cast to String keys. An entry that put rejects is logged and skipped, so
        // the remaining entries still reach the page.
        for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>) map.entrySet())) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // add message attr
        JSONObject messageAttributes = CallbackDispatcher.messageAttributes;
        if (messageAttributes != null) {
            try {
                // Stored as the attributes' JSON text, so the page receives a string rather than a
                // nested object.
                jsonObject.put("feedback_message_attri", messageAttributes.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        jsResult.addData("data", jsonObject);
        // With no callback the info is still built but never delivered.
        if (callback != null) {
            callback.success(jsResult);
        }
    }
}
