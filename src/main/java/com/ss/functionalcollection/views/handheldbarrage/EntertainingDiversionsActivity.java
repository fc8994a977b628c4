/*
 * Hosts the barrage screen. Pressing send hands the current text of the input field to
 * BarrageView, which restarts the scroll from the right edge with that text.
 */
package com.ss.functionalcollection.views.handheldbarrage;

import android.os.Bundle;
import android.view.View;

import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.databinding.ActivityEnterainingDiversionsBinding;

/**
 * Handheld barrage: the text the user types scrolls in large letters across the screen.
 */
public class EntertainingDiversionsActivity extends BaseActivity {
  public ActivityEnterainingDiversionsBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityEnterainingDiversionsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.btnSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty field clears the view and stops the scroll, since setText posts the scroller
        // only for non-empty text.
        binding.barrageView.setText(binding.etContent.getText().toString());
      }
    });
  }
}
