/*
 * Start page of the hearing test with a single button, which opens HearingTestActivity through
 * ActivityNavigator.navigateAndFinish.
 */
package com.ss.functionalcollection.views.hearingtest;

import android.os.Bundle;
import android.view.View;

import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.databinding.ActivityHearingLaunchBinding;

import app.util.ActivityNavigator;

/**
 * Hearing test start page: tells the user what to do and opens the test.
 */
public class HearingLaunchActivity extends BaseActivity {
  public ActivityHearingLaunchBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityHearingLaunchBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.btnStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // HearingLaunchActivity.this is needed because a plain this here is the anonymous
        // listener, not a Context.
        ActivityNavigator.getInstance().navigateAndFinish(HearingLaunchActivity.this, HearingTestActivity.class, true);
      }
    });
  }
}
