/*
 * Concrete binding for the will_rating layout. The first constructor maps the view tree into an
 * array using the id table, and the second casts those array slots into the typed fields and marks
 * everything dirty. Setting the view model only stores it. executeBindings writes nothing to the
 * views and only clears the dirty flags, so hasPendingBindings turns false after the first pass.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingIds;

import com.alrelio.lyracss.baseutil.views.RatingMaterialCheckBox;

import app.theme.ThemeViewModel;

//  WillRating Binding实现类.
public class WillRatingBindingImpl extends WillRatingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must match the casts in the array constructor: 1 is the checkbox, 2 is the
    // rating button, 3 is the cancel button, and slot 0 is the root layout.
    sViewsWithIds.put(com.alrelio.lyracss.basecomponent.R.id.mcb_checkbox, 1);
    sViewsWithIds.put(com.alrelio.lyracss.basecomponent.R.id.btn_rating, 2);
    sViewsWithIds.put(com.alrelio.lyracss.basecomponent.R.id.btn_cancel, 3);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A nonzero value means a rebind is pending. It starts at -1, so every bit is set before
   * invalidateAll runs.
   */
  public long dirtyFlags = -1L;
  public WillRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 4 slots: the root plus one slot for each entry in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public WillRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local observable fields, which matches onFieldChange observing nothing.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[2]
        , (RatingMaterialCheckBox) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag attaches this binding to the root view, so the binding can be looked up from that
    // view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 2 is the only bit this binding uses. Any nonzero value keeps
        // hasPendingBindings true until executeBindings clears it.
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (BindingIds.viewModel == variableId) {
      setViewModel((ThemeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ThemeViewModel viewModel) {
    // Does not mark the binding dirty or request a rebind, because no view reads the model.
    this.viewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags. No view is updated here.
      this.dirtyFlags = 0;
    }
  }
}
