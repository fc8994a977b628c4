/*
 * View binding for activity_hearing_launch. inflate builds the layout unattached, adds it to the
 * parent on request, and calls bind. bind requires a single child, btnStart, and wraps it with the
 * LinearLayout root; if it is absent, bind throws a NullPointerException naming that id.
 */
package com.ss.functionalcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.functionalcollection.R;

public final class ActivityHearingLaunchBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  private ActivityHearingLaunchBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearingLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearingLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_hearing_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearingLaunchBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id a break can report is R.id.btnStart.
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityHearingLaunchBinding((LinearLayout) rootView, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
