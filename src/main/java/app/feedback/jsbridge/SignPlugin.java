/*
 * Signs text for the page: "sign" computes an HMAC-SHA1 of the args' data field, keyed with
 * AppConfig's app secret, and returns it as lowercase hex under "data". "gs" is always answered
 * with an empty error. The handlers call into the static chain signText, hmacSha1 and toHex, which
 * needs no plugin instance.
 */
package app.feedback.jsbridge;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import feedback.AppConfig;
import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import jsapi.JsResult;
import logging.DebugLog;

/*
* "sign"
* "gs"
*/
public class SignPlugin extends JsApiPlugin {

    /**
     * Returns null for null or empty text and an empty string when no app secret is configured.
     * Otherwise it returns the hex digest, or null if the HMAC fails.
     */
    public static String signText(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        DebugLog.info("WXEncriptionTool", "FeedbackAPI sign before:" + str);

        String signTxt = "";
        if (!TextUtils.isEmpty(AppConfig.getAppSecret())) {
            // Both getBytes calls use the platform default charset.
            signTxt = hmacSha1(str.getBytes(), AppConfig.getAppSecret().getBytes());
        } else {
            DebugLog.error("WXEncriptionTool", "FeedbackAPI appsecret is null");
        }
        DebugLog.info("WXEncriptionTool", "FeedbackAPI sign after:" + signTxt);
        return signTxt;
    }

    /**
     * Each byte is masked to 0..255 and padded to two digits: bytes {-1, 10} give "ff" and "0a",
     * joined as "ff0a". A 20-byte SHA-1 MAC yields 40 characters, and a null array gives an empty
     * string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret.append(hex.toLowerCase());
        }
        return ret.toString().toLowerCase();
    }

    /**
     * @param encryptText 被签名的字符串
     * @param encryptKey  密钥
     */
    public static String hmacSha1(byte[] encryptText, byte[] encryptKey) {
        SecretKeySpec secretKey = new SecretKeySpec(encryptKey, "HmacSHA1");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKey);
            byte[] data = mac.doFinal(encryptText);
            return toHex(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if ("sign".equals(action)) {
            signAction(callback, args);
            return true;
        } else if ("gs".equals(action)) {
            getAppSecret(callback);
            return true;
        } else {
            return false;
        }

    }

    public void getAppSecret(CallbackContext callback) {
        // The secret stays in the app; the page has its text signed through "sign".
        JsResult jsResult = new JsResult();
        callback.error(jsResult);
    }

    public void signAction(CallbackContext callback, String args) {
        JsResult jsResult = new JsResult();
        try {
            JSONObject jsObj = new JSONObject(args);
            String data = jsObj.getString("data");
            // If the args lack a string data field, the exception is logged and success is still
            // sent, without a data entry.
            jsResult.addData("data", signText(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.success(jsResult);

    }
}
