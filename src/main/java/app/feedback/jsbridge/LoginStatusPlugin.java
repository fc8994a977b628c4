/*
 * Handles "onLoginStatus" by checking the JSON args. It answers the callback with an empty
 * success, or with an error whose result is "HY_PARAM_ERR" when the args don't pass.
 */
package app.feedback.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import jsapi.JsResult;

/**
 * "onLoginStatus"
 */
public class LoginStatusPlugin extends JsApiPlugin {

    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if ("onLoginStatus".equals(action)) {
            handleLoginStatus(callback, args);
            return true;
        }
        return  false;
    }

    public final void handleLoginStatus(CallbackContext callback, String info) {
        try {
            JSONObject dataInfo = new JSONObject(info);
            // only checks that the expected fields are present
            dataInfo.optInt("code");
            // Only msg is required, because optInt tolerates a missing code: {"msg":"ok"} succeeds
            // and {"code":0} fails.
            dataInfo.getString("msg");

            // The callback must be non-null on both paths.
            callback.success(new JsResult());
        } catch (JSONException e) {
            JsResult jsResult = new JsResult();
            jsResult.setResult("HY_PARAM_ERR");
            callback.error(jsResult);
        }
    }
}
