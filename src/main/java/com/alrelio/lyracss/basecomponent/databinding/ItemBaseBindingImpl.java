/*
 * Binds the item layout's root LinearLayout and stores a bean passed in through setVariable, but
 * no view reads that bean: executeBindings only clears the dirty flags. Nothing is observed, so
 * onFieldChange always returns false, and the only dirty bit is the full-rebind bit 0x2.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingIds;

import com.alrelio.lyracss.basecomponent.beans.ABean;

public class ItemBaseBindingImpl extends ItemBaseBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No views are located by id; mapBindings fills only slot 0, the root.
    sViewsWithIds = null;
  }
  @NonNull
  public final LinearLayout mboundView0;
  // Bit 0x2: full rebind
  public long mDirtyFlags = -1L;

  public ItemBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots, because nothing is observed.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BindingIds.bean == variableId) {
          setBean((com.alrelio.lyracss.basecomponent.beans.ABean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the reference only. No dirty bit, notification or rebind follows, so setting a bean
   * leaves the views unchanged.
   */
  public void setBean(@Nullable com.alrelio.lyracss.basecomponent.beans.ABean Bean) {
    this.mBean = Bean;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no values to apply, so a pass only marks the binding as having nothing pending.
      mDirtyFlags = 0;
    }
  }
}
