/*
 * Themes the warning toast from three ThemeViewModel LiveData values. chatWindowBg colors the root
 * background, getWarningIcon fills the icon ImageView, and getMffffffColor sets the message text
 * color. setViewModel calls and observed LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings takes a cleared snapshot; for each group whose mask meets it, it
 * re-registers the LiveData on its slot, unboxes the value and updates only that group's view.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import binding.BindingIds;

import adapters.BindingAdapters;

import app.theme.ThemeViewModel;

public class ToastWarnBindingImpl extends ToastWarnBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No id lookups; all three views are filled by mapBindings from the layout itself: 0 root, 1
    // icon, 2 message.
    sViewsWithIds = null;
  }
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final ImageView mboundView1;
  // Bits: 0x1 warningIcon changed, 0x2 chatWindowBg changed, 0x4 mFFFFFFColor changed, 0x8 view model set, 0x10 full rebind
  public long mDirtyFlags = -1L;

  public ToastWarnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, and the array constructor passes 3 as the local field count, one per observed
    // LiveData.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ToastWarnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The icon view has no field in the base class, so it is kept here alongside the root.
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.message.setTag(null);

    setRootTag(root);
    // Leaves only bit 0x10, which meets all three masks, so the first pass applies the background,
    // the icon and the text color.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
      // Bit 0x8 is in every mask, so a new model refreshes all three views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the registration indices in executeBindings: 0 warningIcon, 1 chatWindowBg, 2
    // getMffffffColor.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelWarningIcon((MutableLiveData<Integer>) object, fieldId);
      }
      case 1: {
        return onChangeViewModelChatWindowBg((MutableLiveData<Integer>) object, fieldId);
      }
      case 2: {
        return onChangeViewModelMffffffColor((MutableLiveData<Integer>) object, fieldId);
      }
    }
    return false;
  }
  public final boolean onChangeViewModelWarningIcon(MutableLiveData<Integer> ViewModelWarningIcon, int fieldId) {
    // Only the LiveData data id marks the icon dirty; other ids return false and leave the flags
    // as they are.
    if (fieldId == BindingIds.data) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeViewModelChatWindowBg(MutableLiveData<Integer> ViewModelChatWindowBg, int fieldId) {
    if (fieldId == BindingIds.data) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeViewModelMffffffColor(MutableLiveData<Integer> ViewModelMffffffColor, int fieldId) {
    if (fieldId == BindingIds.data) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a change flagged while this runs gets its
      // own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelWarningIconGetValue = 0;
    LiveData<Integer> viewModelWarningIcon = null;
    LiveData<Integer> viewModelChatWindowBg = null;
    ThemeViewModel viewModel = mViewModel;
    int viewModelChatWindowBgGetValue = 0;
    LiveData<Integer> viewModelMffffffColor = null;
    Integer viewModelWarningIconGetValue1 = null;
    int viewModelMffffffColorGetValue = 0;
    Integer viewModelChatWindowBgGetValue1 = null;
    Integer viewModelMffffffColorGetValue1 = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Masks: 0x19 icon, 0x1a background, 0x1c text color. Example: a warningIcon change alone
        // leaves 0x1; 0x1 & 0x19 = 1, while 0x1a and 0x1c give 0, so only the icon is reset.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ThemeViewModel.warningIcon
                    viewModelWarningIcon = viewModel.getWarningIcon();
                }
            // Runs even when the model is null, so passing null drops the slot 0 observer held for
            // a replaced model.
            updateLiveDataRegistration(0, viewModelWarningIcon);


                if (viewModelWarningIcon != null) {
                    // read ThemeViewModel.warningIcon.getValue()
                    viewModelWarningIconGetValue1 = viewModelWarningIcon.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ThemeViewModel.warningIcon.getValue())
                viewModelWarningIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWarningIconGetValue1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read ThemeViewModel.chatWindowBg
                    viewModelChatWindowBg = viewModel.getChatWindowBg();
                }
        updateLiveDataRegistration(1, viewModelChatWindowBg);


                if (viewModelChatWindowBg != null) {
                    // read ThemeViewModel.chatWindowBg.getValue()
                    viewModelChatWindowBgGetValue1 = viewModelChatWindowBg.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ThemeViewModel.chatWindowBg.getValue())
                viewModelChatWindowBgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatWindowBgGetValue1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read ThemeViewModel.mFFFFFFColor
                    viewModelMffffffColor = viewModel.getMffffffColor();
                }
        // The slot index must match case 2 in onFieldChange for color updates to reach
        // onChangeViewModelMffffffColor.
        updateLiveDataRegistration(2, viewModelMffffffColor);


                if (viewModelMffffffColor != null) {
                    // read ThemeViewModel.mFFFFFFColor.getValue()
                    viewModelMffffffColorGetValue1 = viewModelMffffffColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ThemeViewModel.mFFFFFFColor.getValue())
                viewModelMffffffColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMffffffColorGetValue1);
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        BindingAdapters.setBackground(this.mboundView0, viewModelChatWindowBgGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        BindingAdapters.setImage(this.mboundView1, viewModelWarningIconGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.message.setTextColor(viewModelMffffffColorGetValue);
    }
  }
}
