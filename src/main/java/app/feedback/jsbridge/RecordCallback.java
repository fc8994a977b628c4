/*
 * Receives recorder outcomes for an AudioRecorder and turns them into tasks posted to the
 * recorder's handler. An error is reported and becomes a RecordFailedTask. A success reads the
 * recorded file, Base64-encodes it and hands the data to a RecordTimeoutTask. Event notifications
 * are ignored.
 */
package app.feedback.jsbridge;

import android.util.Base64;

import jsapi.JsResult;
import logging.DebugLog;
import titlebar.ErrorReport;
import titlebar.RecorderCallback;

import java.io.File;
import java.io.IOException;

public class RecordCallback implements RecorderCallback {
	public final AudioRecorder owner;

	public RecordCallback(AudioRecorder owner) {
		this.owner = owner;
	}

	@Override
	public void onError(int what, String desc) {
		ErrorReport.report("err_record", "record failed code=" + what + " info=" + desc);

		//录音失败
		AudioRecorder.getHandler(owner).post(new RecordFailedTask(this));
	}

	@Override
	public void onEvent(int event) {
	}

	@Override
	public void onSuccess(Object... data) {
		DebugLog.debug("WXMediaRecorder", "mRecordCallback onSuccess");

		// Expects exactly two items, the file path and then the duration as an Integer; any other
		// shape is dropped without a reply.
		if (data == null || data.length != 2) {
			return;
		}

		if (!(data[0] instanceof String)) {
			return;
		}

		String path = (String) data[0];
		int duration = (Integer) data[1];

		File file = new File(path);
		try {
			byte[] bytes = owner.readFile(file);
			JsResult result = new JsResult();
			// Base64.DEFAULT wraps lines, so the regex strips CR and LF; '|' in the class is also
			// removed, but Base64 never emits it.
			String audioData = new String(Base64.encode(bytes, Base64.DEFAULT)).replaceAll("[\r|\n]", "");
			result.addData("audioData", audioData);
			result.addData("duration", String.valueOf(duration));
			result.addData("audioFile", path);

			AudioRecorder.getHandler(owner).post(new RecordTimeoutTask(this, audioData, duration, path, result));
		} catch (IOException e) {
			e.printStackTrace();
			// A failed file read is answered the same way as a recorder error.
			AudioRecorder.getHandler(owner).post(new RecordFailedTask(this));
		}
	}

}
