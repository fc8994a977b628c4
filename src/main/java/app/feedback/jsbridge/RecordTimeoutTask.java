/*
 * Delivers a finished recording to JavaScript in one of two ways. If the recorder is still in the
 * "start" state, this is handled as a timeout: recording is marked off, and an onTimeout event
 * carrying the audio data, duration and file path is fired. In any other state, the prebuilt
 * result goes to the callback's success, if a callback context is set.
 */
package app.feedback.jsbridge;

import jsapi.JsResult;
import logging.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordTimeoutTask implements Runnable {
	public final RecordCallback callback;
	/**
	 * Already holds the same audio data, duration and path, for the success branch.
	 */
	public final JsResult result;
	public final String audioData;
	public final int duration;
	public final String audioFile;

	public RecordTimeoutTask(RecordCallback callback, String audioData, int duration, String audioFile, JsResult result) {
		this.callback = callback;
		this.audioData = audioData;
		this.duration = duration;
		this.audioFile = audioFile;
		this.result = result;
	}

	@Override
	public void run() {
		if ("start".equals(AudioRecorder.getState(callback.owner))) {
			//超时回调
			DebugLog.debug("WXMediaRecorder", "onTimeout");
			// Recording is marked off before the event fires.
			AudioRecorder.setRecording(callback.owner, false);
			JSONObject event = new JSONObject();
			try {
				event.put("event", "onTimeout");
				event.put("audioData", audioData);
				event.put("duration", String.valueOf(duration));
				event.put("audioFile", audioFile);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			callback.owner.fireEvent(AudioRecorder.getCallbackContext(callback.owner).getEventTarget(), event.toString());
		} else if (AudioRecorder.getCallbackContext(callback.owner) != null) {
			DebugLog.debug("WXMediaRecorder", "mWVCallBackContext success");
			AudioRecorder.getCallbackContext(callback.owner).success(result);
		}
	}
}
