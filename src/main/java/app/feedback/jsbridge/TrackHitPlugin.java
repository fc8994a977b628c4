/*
 * Forwards page analytics to ErrorReport. "track" passes the raw args through, while the three hit
 * actions parse a name, and sendHit and sendHitEnd also pass the feedback flags built by
 * buildHitParams. Every recognised action returns true, but the callback gets success only after a
 * hit is reported, and parse failures are just logged.
 */
package app.feedback.jsbridge;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import titlebar.ErrorReport;
import logging.DebugLog;

/*
* "track"
* "sendHit"
* "sendHitBegin"
* "sendHitEnd"
*/
public class TrackHitPlugin extends JsApiPlugin {

    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        // track hands over the whole args string and never replies to the callback.
        if (TextUtils.equals(action, "track")) {
            ErrorReport.track(args, null);
            DebugLog.info("WXTrack", args);
        } else if (TextUtils.equals(action, "sendHit")) {
            sendHit(callback, args);
        } else if (TextUtils.equals(action, "sendHitBegin")) {
            sendHitBegin(callback, args);
        } else if (TextUtils.equals(action, "sendHitEnd")) {
            sendHitEnd(callback, args);
        } else{
            return false;
        }
        return true;
    }

    // "{"name":"...","data":{"fb_img":true,"fb_audio":true,"fb_text":true}}"
    public final Map buildHitParams(JSONObject jsObj) {
        try {
            // A missing data object makes getJSONObject throw JSONException, which is caught
            // below, so the result is null.
            if (jsObj == null || jsObj.getJSONObject("data") == null) {
                return null;
            }
            // Each flag must be a JSON boolean and is stored as the string "true" or "false". For
            // example, {"fb_img":true,"fb_audio":false,"fb_text":true} gives fb_text "true",
            // fb_audio "false" and fb_img "true". A missing flag yields null, while a non-boolean
            // flag throws ClassCastException up to the caller.
            Map hitMap = new HashMap(3);
            hitMap.put("fb_text", String.valueOf(((Boolean) jsObj.getJSONObject("data").get("fb_text")).booleanValue()));
            hitMap.put("fb_audio", String.valueOf(((Boolean) jsObj.getJSONObject("data").get("fb_audio")).booleanValue()));
            hitMap.put("fb_img", String.valueOf(((Boolean) jsObj.getJSONObject("data").get("fb_img")).booleanValue()));
            return hitMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public final void sendHit(CallbackContext callback, String args) {
        try {
            JSONObject jsObj = new JSONObject(args);
            // name must be a JSON string; otherwise the cast throws and, like any parse error, the
            // hit is dropped without answering the callback.
            String name = (String) jsObj.get("name");

            // Missing flags mean the hit is reported with null params, while a non-boolean flag
            // aborts the call before reporting.
            ErrorReport.sendHit(name, buildHitParams(jsObj));

            DebugLog.debug("WXTrack", "sendHit:" + name);
            if (callback != null) {
                callback.success();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendHitBegin(CallbackContext callback, String args) {
        try {
            JSONObject jsObj = new JSONObject(args);
            String name = (String) jsObj.get("name");

            // Begin hits carry only the name, no flags.
            ErrorReport.beginHit(name, null);
            DebugLog.debug("WXTrack", "sendHitBegin:" + name);
            if (callback != null) {
                callback.success();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendHitEnd(CallbackContext callback, String args) {
        try {
            JSONObject jsObj = new JSONObject(args);

            String name = (String) jsObj.get("name");
            ErrorReport.endHit(name, buildHitParams(jsObj));

            DebugLog.debug("WXTrack", "sendHitEnd:" + name);
            if (callback != null) {
                callback.success();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
