/*
 * Records microphone audio to an .m4a file in the cache directory for a web page. startRecord
 * checks the permission, sets up MediaRecorder and posts a 60-second timeout on the main handler;
 * stopRecord cancels that timeout and calls finish itself. finish stops and releases the recorder
 * and hands the path and rounded seconds to recordCallback, so both ends of a recording take the
 * same path and differ only in state.
 */
package app.feedback.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import titlebar.StorageDirs;

/*
* "startRecord": records until "stopRecord" (the call answers with the audio) or MAX_DURATION_MS
*   (the page gets the audio in an {"event":"onTimeout"})
* "stopRecord"
*/
public class AudioRecorder extends JsApiPlugin {

    public static final long MAX_DURATION_MS = 60000L;

    /**
     * Bound to the main looper, so the timeout finish runs on the main thread whatever thread
     * started recording.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RecordCallback recordCallback = new RecordCallback(this);
    public final Runnable timeout = this::finish;
    public CallbackContext callbackContext;
    /**
     * Stays "start" when the timeout fires and becomes "stop" on stopRecord; it is the only value
     * that tells the two finishes apart.
     */
    public String state = "stop";
    public boolean recording;
    public MediaRecorder mediaRecorder;
    public String audioPath;
    public long startTime;

    public static Handler getHandler(AudioRecorder recorder) {
        return recorder.handler;
    }

    public static CallbackContext getCallbackContext(AudioRecorder recorder) {
        return recorder.callbackContext;
    }

    public static String getState(AudioRecorder recorder) {
        return recorder.state;
    }

    public static void setRecording(AudioRecorder recorder, boolean recording) {
        recorder.recording = recording;
    }

    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if ("startRecord".equals(action)) {
            callbackContext = callback;
            state = "start";
            start();
            return true;
        } else if ("stopRecord".equals(action)) {
            callbackContext = callback;
            state = "stop";
            // Removed before finishing so the pending timeout cannot stop a later recording.
            handler.removeCallbacks(timeout);
            finish();
            return true;
        }
        return false;
    }

    public void start() {
        // Without the permission the call is failed at once through recordCallback with code -1,
        // whether or not a request dialog could be shown.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 4003);
            }
            recordCallback.onError(-1, "no permission");
            return;
        }
        // Named record_ plus the current time in milliseconds, with an extension matching the
        // MPEG_4 container and AAC encoder set below.
        audioPath = StorageDirs.getCacheDir() + File.separator + "record_" + System.currentTimeMillis() + ".m4a";
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start; otherwise it throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioPath);
            // An error while recording frees the recorder and reports what and extra; finish then
            // finds mediaRecorder null and returns.
            mediaRecorder.setOnErrorListener((mr, what, extra) -> {
                release();
                recordCallback.onError(what, "extra=" + extra);
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            release();
            recordCallback.onError(-1, e.getMessage());
            return;
        }
        // Set only after start succeeded, so finish ignores a recorder that never ran.
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(timeout, MAX_DURATION_MS);
    }

    /** Ends the recording and hands the file and its duration in seconds to the record callback. */
    public void finish() {
        // Guards a second finish, e.g. a stopRecord after the timeout already finished, since
        // release leaves mediaRecorder null; nothing is sent in that case.
        if (!recording || mediaRecorder == null) {
            return;
        }
        try {
            // stop throws a RuntimeException when no audio data was captured, such as a stop right
            // after start.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            release();
            recordCallback.onError(-1, e.getMessage());
            return;
        }
        release();
        // Rounds to the nearest second: 2499 ms gives 2, 2500 ms gives 3.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime + 500) / 1000);
        recordCallback.onSuccess(audioPath, seconds);
    }

    private void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public byte[] readFile(File file) throws IOException {
        // Reads the whole file into memory in 8 KB chunks; the stream is closed even when a read
        // throws.
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
