/*
 * View binding for activity_hear_test_result. inflate creates the layout unattached, adds it to
 * the parent only when attachToParent is true, and passes it to bind. bind finds tvLeftResult and
 * then tvRightResult under the root and wraps both with the LinearLayout root. If either is
 * missing, it throws a NullPointerException naming it.
 */
package com.ss.functionalcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.functionalcollection.R;

public final class ActivityHearTestResultBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final TextView tvLeftResult;

  @NonNull
  public final TextView tvRightResult;

  private ActivityHearTestResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeftResult, @NonNull TextView tvRightResult) {
    this.rootView = rootView;
    this.tvLeftResult = tvLeftResult;
    this.tvRightResult = tvRightResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is not placed in any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching is done by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hear_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearTestResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view currently being sought; if tvRightResult alone is missing, the error names
    // R.id.tvRightResult.
    missingId: {
      id = R.id.tvLeftResult;
      TextView tvLeftResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftResult == null) {
        break missingId;
      }

      id = R.id.tvRightResult;
      TextView tvRightResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRightResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHearTestResultBinding((LinearLayout) rootView, tvLeftResult, tvRightResult);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
