/*
 * Fails the recorder's JavaScript callback with HY_FAILED on the thread it is posted to, and does
 * nothing when no callback context is set.
 */
package app.feedback.jsbridge;

import jsapi.JsResult;

public class RecordFailedTask implements Runnable {

	public final RecordCallback callback;

	public RecordFailedTask(RecordCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		JsResult result = new JsResult();
		result.setResult("HY_FAILED");

		if (AudioRecorder.getCallbackContext(callback.owner) != null) {
			AudioRecorder.getCallbackContext(callback.owner).error(result);
		}
	}
}
