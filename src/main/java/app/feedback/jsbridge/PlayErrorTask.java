/*
 * Reports an audio playback network error and fails the player's JavaScript callback, skipping
 * that step when no callback context is set.
 */
package app.feedback.jsbridge;

import jsapi.JsResult;
import titlebar.ErrorReport;

public class PlayErrorTask implements Runnable {
	public final ImageDownloadTask task;

	public PlayErrorTask(ImageDownloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// This result is left empty, with no data and no result code.
		JsResult result = new JsResult();
		ErrorReport.report("err_audio_play", "network error");
		if (AudioPlayer.getCallbackContext(task.player) != null) {
			AudioPlayer.getCallbackContext(task.player).error(result);
		}
	}
}
