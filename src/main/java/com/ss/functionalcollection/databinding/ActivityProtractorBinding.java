/*
 * View binding for activity_protractor. inflate builds the layout unattached, adds it to the
 * parent only when asked, and passes it to bind. bind finds protractorView and then surfaceView
 * under the root and wraps them with the FrameLayout root. A missing child raises a
 * NullPointerException naming its resource.
 */
package com.ss.functionalcollection.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.views.protractor.ProtractorView;

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public final ProtractorView protractorView;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityProtractorBinding(@NonNull FrameLayout rootView, @NonNull ProtractorView protractorView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.protractorView = protractorView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures the return value is the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if only surfaceView is absent, the message names
    // R.id.surfaceView.
    missingId: {
      id = R.id.protractorView;
      ProtractorView protractorView = ViewBindings.findChildViewById(rootView, id);
      if (protractorView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityProtractorBinding((FrameLayout) rootView, protractorView, surfaceView);
    }
    // The id is looked up as a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
