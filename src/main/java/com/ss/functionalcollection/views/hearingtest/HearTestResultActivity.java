/*
 * Builds the result text for each ear from the threshold lists passed in the intent. show writes
 * one line per frequency, marks tones never heard, and ends with a grade that grade picks from the
 * integer average of all thresholds.
 */
package com.ss.functionalcollection.views.hearingtest;

import android.os.Bundle;
import android.widget.TextView;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.databinding.ActivityHearTestResultBinding;

import java.util.List;

import app.util.ActivityNavigator;

/**
 * Hearing test result: the threshold per frequency for each ear, and a grade from their average.
 */
public class HearTestResultActivity extends BaseActivity {
  public ActivityHearTestResultBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityHearTestResultBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    show(binding.tvLeftResult, R.string.hearing_left,
        getIntent().getIntegerArrayListExtra(ActivityNavigator.ONE_PARAM_KEY));
    show(binding.tvRightResult, R.string.hearing_right,
        getIntent().getIntegerArrayListExtra(ActivityNavigator.TWO_PARAM_KEY));
  }

  public void show(TextView view, int earName, List<Integer> thresholds) {
    // A missing or empty list shows the ear name alone, which also keeps the average below from
    // dividing by zero.
    if (thresholds == null || thresholds.isEmpty()) {
      view.setText(earName);
      return;
    }
    StringBuilder text = new StringBuilder(getString(earName));
    int sum = 0;
    // Position i is read as FREQUENCIES[i], so the list must follow the test's frequency order.
    for (int i = 0; i < thresholds.size(); i++) {
      int db = thresholds.get(i);
      // NOT_HEARD entries count in the sum too, as 50 dB, which pulls the average up.
      sum += db;
      String level = db == HearingTestActivity.NOT_HEARD
          ? getString(R.string.hearing_not_reached, HearingTestActivity.MAX_DB)
          : getString(R.string.hearing_threshold, db);
      text.append('\n').append(getString(R.string.hearing_result_line, HearingTestActivity.FREQUENCIES[i], level));
    }
    // Integer division truncates: thresholds summing to 155 over six frequencies average 25, which
    // grades as normal.
    text.append('\n').append(getString(grade(sum / thresholds.size())));
    view.setText(text);
  }

  /** Grade of an average threshold in dB. */
  public static int grade(int averageDb) {
    // Up to 25 dB is normal, 26 to 40 is mild and anything above is moderate; for example, 41 is
    // moderate.
    if (averageDb <= 25) {
      return R.string.hearing_grade_normal;
    }
    return averageDb <= 40 ? R.string.hearing_grade_mild : R.string.hearing_grade_moderate;
  }
}
