/*
 * Plays a web page's audio URL through MediaPlayer. playAudio stops any current playback, stores
 * the callback, and either plays the cached file at once or queues a download on one shared
 * background thread. listener is where a cache hit or a finished download turns into play, which
 * answers the call. stop releases the player and drops completionCallback, so only the latest play
 * can report its end.
 */
package app.feedback.jsbridge;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.feedback.util.HashUtil;
import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import jsapi.JsResult;
import titlebar.DiskCache;
import titlebar.ErrorReport;
import titlebar.StorageDirs;

/*
* "playAudio" {"url":...}: downloads the file into the cache (once), plays it and answers; the end
*   of playback fires {"event":"onAudioComplete"}
* "stopAudio"
*/
public class AudioPlayer extends JsApiPlugin {

    /** Told when the file is in the cache. */
    public interface Listener {
        void success(JsResult result);
    }

    /**
     * Static and single-threaded: downloads from every player run one at a time in the order
     * queued.
     */
    public static Executor downloads = Executors.newSingleThreadExecutor();

    public CallbackContext callbackContext;
    /** The play call to tell of the end of playback; cleared by stopAudio. */
    public CallbackContext completionCallback;
    public DiskCache diskCache;
    public String cacheKey;
    public MediaPlayer mediaPlayer;
    /**
     * Reads diskCache and cacheKey when it runs, so it plays the key set by the latest playAudio.
     */
    public final Listener listener = result -> play(diskCache.get(cacheKey), result);

    public static Listener getListener(AudioPlayer player) {
        return player.listener;
    }

    public static CallbackContext getCallbackContext(AudioPlayer player) {
        return player.callbackContext;
    }

    public static CallbackContext getCompletionCallback(AudioPlayer player) {
        return player.completionCallback;
    }

    public static DiskCache getDiskCache(AudioPlayer player) {
        return player.diskCache;
    }

    public static void setDiskCache(AudioPlayer player, DiskCache diskCache) {
        player.diskCache = diskCache;
    }

    public static String getCacheKey(AudioPlayer player) {
        return player.cacheKey;
    }

    public static void save(AudioPlayer player, String dir, String name, byte[] bytes) {
        // Writes the whole array to dir/name, replacing any file there; an IOException is reported
        // and not thrown.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(bytes);
        } catch (IOException e) {
            ErrorReport.report("err_audio_play", "save failed " + e.getMessage());
        }
    }

    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if ("playAudio".equals(action)) {
            // Releasing first means a new play never overlaps the previous one.
            stop();
            callbackContext = callback;
            completionCallback = callback;
            try {
                cacheKey = new JSONObject(args).getString("url");
            } catch (JSONException e) {
                JsResult result = new JsResult();
                result.setResult("HY_PARAM_ERR");
                callback.error(result);
                return true;
            }
            // A null diskCache counts as a miss and goes to the download path.
            if (diskCache != null && diskCache.get(cacheKey) != null) {
                listener.success(new JsResult());
            } else {
                // The task gets the URL together with its MD5 from HashUtil.
                downloads.execute(new ImageDownloadTask(this, cacheKey, HashUtil.hash(cacheKey)));
            }
            return true;
        } else if ("stopAudio".equals(action)) {
            stop();
            callback.success();
            return true;
        }
        return false;
    }

    public void play(String path, JsResult result) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));
            mediaPlayer.setDataSource(path);
            // prepare blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            callbackContext.success(result);
        } catch (Exception e) {
            // Any failure reports err_audio_play, releases the player and fails the call with the
            // same result object.
            ErrorReport.report("err_audio_play", "play failed " + e.getMessage());
            stop();
            callbackContext.error(result);
        }
    }

    public void stop() {
        completionCallback = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
