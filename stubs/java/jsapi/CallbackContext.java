// Stand-in for the feedback SDK's JS call context: it keeps the answer a plug-in gives to one call.
package jsapi;

import java.util.List;

public class CallbackContext {

    private final List<String> eventTarget;
    /** The answer, null until the plug-in answers. */
    public JsResult result;

    public CallbackContext(List<String> eventTarget) {
        this.eventTarget = eventTarget;
    }

    public void success() {
        success(new JsResult());
    }

    public void success(JsResult result) {
        answer(result, "HY_SUCCESS");
    }

    public void error(JsResult result) {
        answer(result, "HY_FAILED");
    }

    private void answer(JsResult result, String code) {
        if (result.ret.isEmpty()) {
            result.setResult(code);
        }
        this.result = result;
    }

    /** The page's event list, which JsApiPlugin.fireEvent adds to. */
    public List<String> getEventTarget() {
        return eventTarget;
    }
}
