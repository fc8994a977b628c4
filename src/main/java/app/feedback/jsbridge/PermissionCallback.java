/*
 * Continues an image pick once a permission check reports back. Result 0 shows the picker with the
 * original callback and parameters. Any other value fails the JavaScript call with HY_FAILED.
 */
package app.feedback.jsbridge;

import jsapi.CallbackContext;
import jsapi.JsResult;
import app.feedback.listener.ResultListener;

public class PermissionCallback implements ResultListener {
	public final ImagePicker owner;
	public final CallbackContext callbackContext;
	public final String jsonParams;

	public PermissionCallback(ImagePicker imagePicker, CallbackContext callbackContext, String params) {
		this.owner = imagePicker;
		this.callbackContext = callbackContext;
		this.jsonParams = params;
	}

	@Override
	public void onResult(int permission) {
		if (permission == 0) {
			owner.showPicker(callbackContext, jsonParams);
		} else {
			JsResult result = new JsResult();
			result.setResult("HY_FAILED");
			callbackContext.error(result);
		}
	}
}
