/*
 * Runs an ascending-level hearing test as a small state machine. earIndex, frequencyIndex and
 * level pick the tone and playTone plays it. The not-heard button raises level by STEP_DB, and the
 * heard button hands level to record. record stores it in the current ear's list, resets level and
 * advances the frequency, then the ear; after the last tone both lists go to
 * HearTestResultActivity.
 */
package com.ss.functionalcollection.views.hearingtest;

import android.os.Bundle;
import android.view.View;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.databinding.ActivityHearingTestBinding;

import java.util.ArrayList;

import app.util.ActivityNavigator;
import app.util.AudioPlayer;

/**
 * Hearing test: for the left ear, then the right, plays each frequency that WaveGenerator has an
 * offset for, from quiet to loud, until the user hears it. The lowest level heard is the
 * threshold; a tone not heard at MAX_DB is recorded as NOT_HEARD.
 */
public class HearingTestActivity extends BaseActivity {
  /**
   * Order matters: the result screen reads each list position as the frequency at the same index.
   */
  public static final int[] FREQUENCIES = {250, 500, 1000, 2000, 4000, 8000};
  /** AudioPlayer.start's ear codes: 1 left, 2 right. */
  public static final int[] EARS = {1, 2};
  public static final int START_DB = 10;
  public static final int STEP_DB = 10;
  public static final int MAX_DB = 40;
  /**
   * 50 dB is one step past the loudest level played, so it can never match a level the user heard.
   */
  public static final int NOT_HEARD = MAX_DB + STEP_DB;

  public ActivityHearingTestBinding binding;
  public final AudioPlayer player = new AudioPlayer();
  public final ArrayList<Integer> leftThresholds = new ArrayList<>();
  public final ArrayList<Integer> rightThresholds = new ArrayList<>();
  public int earIndex;
  public int frequencyIndex;
  public int level = START_DB;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityHearingTestBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.btnHeard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        record(level);
      }
    });
    binding.btnNotHeard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Levels run 10, 20, 30, 40. Pressing not heard at 40 would give 50, above MAX_DB, so the
        // tone is recorded as not heard instead of being played louder.
        if (level + STEP_DB > MAX_DB) {
          record(NOT_HEARD);
        } else {
          level += STEP_DB;
          playTone();
        }
      }
    });
    player.setVolume(1f);
    playTone();
  }

  public void playTone() {
    int frequency = FREQUENCIES[frequencyIndex];
    String ear = getString(earIndex == 0 ? R.string.hearing_left : R.string.hearing_right);
    binding.tvTone.setText(getString(R.string.hearing_tone, ear, frequency, level));
    player.setBufferParams(frequency, level);
    player.start(EARS[earIndex]);
  }

  public void record(int threshold) {
    (earIndex == 0 ? leftThresholds : rightThresholds).add(threshold);
    level = START_DB;
    // Six records per ear. After the sixth, frequencyIndex wraps to 0 and the next ear starts;
    // after the twelfth the test ends.
    if (++frequencyIndex == FREQUENCIES.length) {
      frequencyIndex = 0;
      if (++earIndex == EARS.length) {
        // The player is stopped before leaving, and onDestroy calls stopAndRelease again.
        player.stopAndRelease();
        ActivityNavigator.getInstance().navigateWithLists(this, HearTestResultActivity.class,
            leftThresholds, rightThresholds, true);
        return;
      }
    }
    playTone();
  }

  @Override
  public void onDestroy() {
    player.stopAndRelease();
    super.onDestroy();
  }
}
