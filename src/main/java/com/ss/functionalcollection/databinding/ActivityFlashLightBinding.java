/*
 * View binding for activity_flash_light. inflate builds the layout unattached, adds it to parent
 * only on request, and hands it to bind. bind looks up btnSwitch, lamp and tvState in that order
 * and wraps them with the LinearLayout root. lamp is kept as a plain View, so any view type with
 * that id is accepted. Any missing child raises a NullPointerException naming it.
 */
package com.ss.functionalcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.functionalcollection.R;

public final class ActivityFlashLightBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final View lamp;

  @NonNull
  public final TextView tvState;

  private ActivityFlashLightBinding(@NonNull LinearLayout rootView, @NonNull Button btnSwitch, @NonNull View lamp, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.lamp = lamp;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_flash_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashLightBinding bind(@NonNull View rootView) {
    int id;
    // id records the view being searched before each null check; for example, a missing lamp
    // leaves id at R.id.lamp and tvState is never looked up.
    missingId: {
      id = R.id.btnSwitch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.lamp;
      View lamp = ViewBindings.findChildViewById(rootView, id);
      if (lamp == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout makes the cast
      // throw.
      return new ActivityFlashLightBinding((LinearLayout) rootView, btnSwitch, lamp, tvState);
    }
    // The numeric id is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
