/*
 * View binding for activity_hearing_test. inflate creates the layout without attaching it, adds it
 * to the parent only when requested, and hands it to bind. bind looks up btnHeard, btnNotHeard and
 * tvTone in that order and wraps them with the LinearLayout root. The first one not found stops
 * the lookups and causes a NullPointerException naming that resource.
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

public final class ActivityHearingTestBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final Button btnHeard;

  @NonNull
  public final Button btnNotHeard;

  @NonNull
  public final TextView tvTone;

  private ActivityHearingTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnHeard, @NonNull Button btnNotHeard, @NonNull TextView tvTone) {
    this.rootView = rootView;
    this.btnHeard = btnHeard;
    this.btnNotHeard = btnNotHeard;
    this.tvTone = tvTone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the addView below does any attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hearing_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearingTestBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each search; for example, a missing btnNotHeard leaves id at
    // R.id.btnNotHeard and tvTone is not searched.
    missingId: {
      id = R.id.btnHeard;
      Button btnHeard = ViewBindings.findChildViewById(rootView, id);
      if (btnHeard == null) {
        break missingId;
      }

      id = R.id.btnNotHeard;
      Button btnNotHeard = ViewBindings.findChildViewById(rootView, id);
      if (btnNotHeard == null) {
        break missingId;
      }

      id = R.id.tvTone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      // All three views exist here; a root other than a LinearLayout makes the cast throw.
      return new ActivityHearingTestBinding((LinearLayout) rootView, btnHeard, btnNotHeard, tvTone);
    }
    // Converts the stored id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
