/*
 * Result listener for an AudioRecorder whose onResult ignores every result.
 */
package app.feedback.jsbridge;

import app.feedback.listener.ResultListener;

public class ResultCallback implements ResultListener {

	public final AudioRecorder owner;

	public ResultCallback(AudioRecorder owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int result) {
	}
}
