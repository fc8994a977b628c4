/*
 * Only inflates its layout through view binding and shows it; the activity keeps no state and adds
 * no behaviour beyond that.
 */
package com.ss.functionalcollection.views.ruler;

import android.os.Bundle;

import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.databinding.ActivityRulerBinding;

/**
 * Ruler: centimetres along the left edge and inches along the right, in real size.
 */
public class MyRulerActivity extends BaseActivity {
  public ActivityRulerBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityRulerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }
}
