// Stand-in for the feedback SDK's JS answer: a result code and a JSON data map.
package jsapi;

import org.json.JSONException;
import org.json.JSONObject;

public class JsResult {

    /** "HY_SUCCESS", "HY_FAILED", "HY_PARAM_ERR", ...; empty until set or answered. */
    public String ret = "";
    public final JSONObject data = new JSONObject();

    public void addData(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setResult(String code) {
        ret = code;
    }
}
