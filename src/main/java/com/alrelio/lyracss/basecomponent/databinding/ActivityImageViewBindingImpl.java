/*
 * Binds the image activity layout to a ThemeViewModel so that the keyTextTint value sets the
 * container background. Changes arrive through setViewModel or through the observed keyTextTint
 * LiveData, and each one sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, re-registers the LiveData observer and repaints the
 * background from its current value.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import binding.BindingIds;

import adapters.BindingAdapters;

import com.alrelio.lyracss.basecomponent.R;
import com.alrelio.lyracss.basecomponent.view.PinchImageView;

import app.theme.ThemeViewModel;

public class ActivityImageViewBindingImpl extends ActivityImageViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the two views located by id to their slots in the bindings array; slot 0 is the root
    // container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.ib_back, 2);
  }
  // Bits: 0x1 keyTextTint changed, 0x2 view model set, 0x4 full rebind
  public long mDirtyFlags = -1L;

  public ActivityImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots, cast in the array constructor below: 0 container, 1 image, 2 back button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityImageViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the keyTextTint LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[2]
        , (PinchImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.container.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (BindingIds.viewModel == variableId) {
      setViewModel((ThemeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ThemeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelKeyTextTint((MutableLiveData<Integer>) object, fieldId);
      }
    }
    return false;
  }
  public final boolean onChangeViewModelKeyTextTint(MutableLiveData<Integer> ViewModelKeyTextTint, int fieldId) {
    // Only the LiveData data id counts. Any other id returns false and leaves the flags alone, so
    // no rebind is requested.
    if (fieldId == BindingIds.data) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a change flagged while this pass runs sets a
      // fresh bit and is picked up by a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelKeyTextTintGetValue = 0;
    ThemeViewModel viewModel = mViewModel;
    LiveData<Integer> viewModelKeyTextTint = null;

    // 0x7 covers all three bits, so any change re-reads the model and resets the background,
    // including a keyTextTint update on its own.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ThemeViewModel.keyTextTint
                    viewModelKeyTextTint = viewModel.getKeyTextTint();
                }
        // Runs even when the model is null; passing null drops the observer on slot 0, so a
        // replaced or cleared model stops driving this view.
        updateLiveDataRegistration(0, viewModelKeyTextTint);


                if (viewModelKeyTextTint != null) {
                    // read ThemeViewModel.keyTextTint.getValue()
                    viewModelKeyTextTintGetValue = safeUnbox(viewModelKeyTextTint.getValue());
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // With no model, or a null LiveData value, the tint stays 0 and toDrawable(0) is applied.
        ViewBindingAdapter.setBackground(this.container, BindingAdapters.toDrawable(viewModelKeyTextTintGetValue));
    }
  }
}
