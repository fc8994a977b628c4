/*
 * Measures loudness from the microphone by recording AMR audio into a cache file and polling the
 * recorder's peak amplitude. Calls go in this order: initRecorder creates the recorder,
 * startRecorder configures and starts it, getDecibel is then called repeatedly, and stopRecorder
 * and releaseRecorder end it. Every method returns quietly when the recorder is null.
 * startRecorder and releaseRecorder take their context, and the permission check, from the
 * activity that ActivityHolder reports as current.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.common.ActivityHolder;
import rxpermissions.PermissionHelper;

import java.io.File;
import java.io.IOException;

public class SoundMeter {

    public MediaRecorder recorder;
    public double referenceAmplitude = 18d * Math.exp(-2);

    /**
     * Lets the anonymous error listener read the live field, so it resets whichever recorder is
     * held when the error arrives.
     */
    public static MediaRecorder getRecorder(SoundMeter soundMeter) {
        return soundMeter.recorder;
    }

    public int getDecibel() {
        int dbValue = 0;
        if (null != recorder) {
            double amplitude = getAmplitude();
            // 计算分贝值
            dbValue = Math.round(20 * (float) Math.log10(amplitude));
            // An amplitude of 0 gives log10 of negative infinity, which rounds to
            // Integer.MIN_VALUE and is clamped to 0 here.
            if (dbValue < 0) {
                dbValue = 0;
            }
            dbValue *= 1.2f;
        }
        return dbValue;
    }

    public double getAmplitude() {
        double amplitude = 0;
        if (null != recorder) {
            try {
                // getMaxAmplitude 返回自上次调用以来采样的最大振幅
                amplitude = recorder.getMaxAmplitude();
            } catch (Exception e) {
                // A recorder that throws here reads as silence, 0.
                return 0;
            }
        }
        return amplitude;
    }


    // 初始化录音器
    public void initRecorder() {
        // A second call keeps the existing recorder and only logs.
        if (null == recorder) {
            recorder = new MediaRecorder();
            Log.i("CustomMediaRecorder", "Initialization success");
        } else {
            Log.i("CustomMediaRecorder", "Initialization failure");
        }
    }

    // 停止录音器
    public void stopRecorder() {
        try {
            if (null != recorder) {
                // Listeners and the preview display are cleared before stop. The reset after stop
                // returns the recorder to its idle state, so startRecorder can configure it again.
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);

                recorder.stop();
                recorder.reset();
            }
        } catch (IllegalStateException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (RuntimeException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (Exception e) {
            Log.i("Exception", Log.getStackTraceString(e));
        }
    }

    // 释放录音器
    public void releaseRecorder() {
        try {
            if (null != recorder) {
                Activity activity = ActivityHolder.getInstance().getCurrentActivity();
                PermissionHelper permissionHelper = new PermissionHelper((FragmentActivity) activity);

                // Without RECORD_AUDIO granted, the recorder is neither released nor cleared. A
                // current activity that is not a FragmentActivity throws ClassCastException, which
                // is logged.
                if (!permissionHelper.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    return;
                }

                recorder.release();
                recorder = null;
            }
        } catch (IllegalStateException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (RuntimeException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (Exception e) {
            Log.i("Exception", Log.getStackTraceString(e));
        }
    }

    // 开始录音
    public void startRecorder() {
        if (null != recorder) {
            try {
                // Reset first so that a recorder used before can be configured again.
                // MediaRecorder requires the audio source, then the output format, then the
                // encoder and output file, then prepare before start, and the steps below follow
                // that order.
                recorder.reset();

                Context context = ActivityHolder.getInstance().getCurrentActivity();
                // The temporary file sits in a "sounds" folder under the app's cache directory and
                // is reused across starts.
                File dir = new File(context.getApplicationContext().getCacheDir().getAbsolutePath(), "sounds");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // 临时文件
                File soundFile = new File(dir, "decibelmetertemp.amr");
                if (!soundFile.exists()) {
                    try {
                        soundFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // First
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // Second
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                // Third
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                // Fourth
                recorder.setOutputFile(soundFile.getAbsolutePath());
                recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                    @Override
                    public void onError(MediaRecorder mr, int what, int extra) {
                        try {
                            MediaRecorder recorder = getRecorder(SoundMeter.this);
                            if (recorder != null) {
                                recorder.reset();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Fifth
                recorder.prepare();
                // Sixth，先调用prepare再调用start
                recorder.start();
            } catch (Exception e) {
                // 捕捉异常如果出现异常则录音失败
                try {
                    // Any failure while configuring or starting ends up here. stop on a recorder
                    // that never started throws too, and that exception is printed.
                    recorder.stop();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }
}
