/*
 * Binding holding only a LinearLayout root; getRoot returns whatever the public rootView field
 * currently references.
 */
package com.ss.functionalcollection.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFlashPublicTitleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
