/*
 * Lets the user switch the torch on and off and mirrors its state on screen. FlashlightController
 * is a shared singleton. It is initialised with this activity before any click can reach it, each
 * toggle reads its state back through showState, and onDestroy switches it off and releases it.
 */
package com.ss.functionalcollection.views.flashlight;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.databinding.ActivityFlashLightBinding;

import app.util.FlashlightController;

/**
 * Flashlight: switches the torch with FlashlightController and shows its state.
 */
public class FlashlightActivity extends BaseActivity {
  public ActivityFlashLightBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityFlashLightBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    FlashlightController.getInstance().init(this);
    binding.btnSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FlashlightController controller = FlashlightController.getInstance();
        // The branch follows the state the controller reports, not the button label, so each press
        // flips whatever state the controller holds.
        if (controller.isOn()) {
          controller.turnOff();
        } else {
          controller.turnOn();
        }
        showState();
      }
    });
    // Shows the starting state before the first click.
    showState();
  }

  /**
   * State is read back after each call rather than assumed, so if the torch did not change, the
   * screen keeps showing the unchanged state.
   */
  public void showState() {
    boolean on = FlashlightController.getInstance().isOn();
    binding.tvState.setText(on ? R.string.flash_state_on : R.string.flash_state_off);
    binding.btnSwitch.setText(on ? R.string.flash_on : R.string.flash_off);
    binding.lamp.setBackgroundColor(ContextCompat.getColor(this, on ? R.color.tools_on : R.color.tools_off));
  }

  @Override
  public void onDestroy() {
    FlashlightController.getInstance().turnOff();
    FlashlightController.getInstance().release();
    super.onDestroy();
  }
}
