/*
 * View binding for activity_enteraining_diversions. inflate creates the layout without attaching
 * it, adds it to parent only when attachToParent is true, and passes it to bind. bind finds
 * barrageView, btnSend and etContent in that order and wraps them with the LinearLayout root. The
 * first child not found stops the search and causes a NullPointerException naming its resource.
 */
package com.ss.functionalcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.views.handheldbarrage.BarrageView;

public final class ActivityEnterainingDiversionsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContent;

  private ActivityEnterainingDiversionsBinding(@NonNull LinearLayout rootView, @NonNull BarrageView barrageView, @NonNull Button btnSend, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.btnSend = btnSend;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterainingDiversionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterainingDiversionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root; an attachToParent
    // of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_enteraining_diversions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterainingDiversionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; for example, if btnSend is missing, the block exits with
    // id equal to R.id.btnSend and etContent is never searched.
    missingId: {
      id = R.id.barrageView;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityEnterainingDiversionsBinding((LinearLayout) rootView, barrageView, btnSend, etContent);
    }
    // getResourceName gives the full "package:type/name" form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
