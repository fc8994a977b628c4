/*
 * View binding for activity_decibel_meter. inflate always builds the layout unattached, adds it to
 * the parent only when asked, and then calls bind. bind looks up tvDecibel and then levelBar under
 * the root and wraps them with the LinearLayout root. If either child is absent, it throws a
 * NullPointerException naming that resource.
 */
package com.ss.functionalcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.functionalcollection.R;

public final class ActivityDecibelMeterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final TextView tvDecibel;

  @NonNull
  public final ProgressBar levelBar;

  private ActivityDecibelMeterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDecibel, @NonNull ProgressBar levelBar) {
    this.rootView = rootView;
    this.tvDecibel = tvDecibel;
    this.levelBar = levelBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecibelMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is never attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecibelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_decibel_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecibelMeterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so a break leaves id holding the first
    // missing view; for example, if levelBar is absent, id is R.id.levelBar.
    missingId: {
      id = R.id.tvDecibel;
      TextView tvDecibel = ViewBindings.findChildViewById(rootView, id);
      if (tvDecibel == null) {
        break missingId;
      }

      id = R.id.levelBar;
      ProgressBar levelBar = ViewBindings.findChildViewById(rootView, id);
      if (levelBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDecibelMeterBinding((LinearLayout) rootView, tvDecibel, levelBar);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
