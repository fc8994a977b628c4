/*
 * When playback finishes, sends an onAudioComplete event with status "0" to the player's
 * JavaScript event target, but only if a completion callback is registered.
 */
package app.feedback.jsbridge;

import android.media.MediaPlayer;

import logging.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayCompletionListener implements MediaPlayer.OnCompletionListener {

	public final AudioPlayer player;

	public PlayCompletionListener(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (AudioPlayer.getCompletionCallback(player) != null) {
			JSONObject event = new JSONObject();
			try {
				event.put("event", "onAudioComplete");
				event.put("status", "0");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			DebugLog.debug("WXMediaPlayer", "MediaPlayer.OnCompletion");
			player.fireEvent(AudioPlayer.getCallbackContext(player).getEventTarget(), event.toString());
		}
	}
}
