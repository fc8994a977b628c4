/*
 * Shows the microphone level while the activity is in the foreground. Starting the meter opens the
 * recorder and posts a refresh task. That task reads the level, writes it to the text and the bar,
 * and reposts itself every REFRESH_MS. Pausing stops the task before releasing the recorder. The
 * recording flag turns repeated start or stop calls into no-ops.
 */
package com.ss.functionalcollection.views.decibelmeter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.databinding.ActivityDecibelMeterBinding;

import app.util.SoundMeter;

/**
 * Decibel meter: records from the microphone with SoundMeter and shows the current level.
 */
public class DecibelMeterActivity extends BaseActivity {
  /**
   * Delay in milliseconds between refreshes, giving about three updates a second.
   */
  public static final long REFRESH_MS = 300;

  public ActivityDecibelMeterBinding binding;
  public final SoundMeter soundMeter = new SoundMeter();
  public boolean recording;
  public final Handler handler = new Handler(Looper.getMainLooper());

  public final Runnable refresh = new Runnable() {
    @Override
    public void run() {
      int db = soundMeter.getDecibel();
      binding.tvDecibel.setText(getString(R.string.decibel_value, db));
      binding.levelBar.setProgress(db);
      // Reposting keeps the loop running until removeCallbacks in stopMeter drops the pending
      // post.
      handler.postDelayed(this, REFRESH_MS);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityDecibelMeterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    if (!isRecordGranted()) {
      // Uses request code 1. No recording starts here; onResume starts it only once the permission
      // is held.
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
    }
  }

  public boolean isRecordGranted() {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isRecordGranted()) {
      startMeter();
    }
  }

  @Override
  public void allGranted() {
    startMeter();
  }

  @Override
  public void notGranted() {
    binding.tvDecibel.setText(R.string.decibel_no_permission);
    showMessage(getString(R.string.decibel_no_permission));
  }

  public void startMeter() {
    // Both onResume and allGranted may call this, so a second call returns instead of initialising
    // the recorder again.
    if (recording) {
      return;
    }
    recording = true;
    soundMeter.initRecorder();
    soundMeter.startRecorder();
    handler.post(refresh);
  }

  public void stopMeter() {
    if (!recording) {
      return;
    }
    recording = false;
    // Callbacks are removed before the recorder is stopped and released, so no later refresh reads
    // from it.
    handler.removeCallbacks(refresh);
    soundMeter.stopRecorder();
    soundMeter.releaseRecorder();
  }

  @Override
  public void onPause() {
    stopMeter();
    super.onPause();
  }
}
