/*
 * Binding with only a FrameLayout root; getRoot returns the current value of the public rootView
 * field.
 */
package com.ss.functionalcollection.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFlashWarningBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
