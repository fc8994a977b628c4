/*
 * Eagerly created singleton that requests and abandons transient music focus through the
 * application's AudioManager.
 */
package utils;

import android.content.Context;
import android.media.AudioManager;

import com.alrelio.lyracss.basecomponent.BaseApplication;

/** Pauses other apps' playback (transient audio focus) and lets it resume. */
public class VoiceController {
    private static final VoiceController INSTANCE = new VoiceController();
    /**
     * The same listener object must be passed to both calls, because abandoning focus matches by
     * listener; focus changes themselves are ignored.
     */
    private final AudioManager.OnAudioFocusChangeListener listener = focusChange -> { };

    public static VoiceController getInstance() {
        return INSTANCE;
    }

    private AudioManager audio() {
        return (AudioManager) BaseApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public void pause() {
        // Transient gain asks other players to pause while expecting the focus back soon.
        audio().requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void resume() {
        audio().abandonAudioFocus(listener);
    }
}
