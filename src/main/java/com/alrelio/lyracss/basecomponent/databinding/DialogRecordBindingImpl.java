/*
 * Applies three ThemeViewModel LiveData values to the recording dialog: chatWindowBg to the root
 * background, getMicrophoneIcon to iconImage, and getMffffffColor to the time and hint text
 * colors. Observed changes reach onFieldChange by slot and each sets one dirty bit.
 * executeBindings refreshes only the groups whose mask meets the snapshot of mDirtyFlags. A new
 * view model or a call to invalidateAll passes every mask.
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

import com.alrelio.lyracss.basecomponent.R;

import app.theme.ThemeViewModel;

public class DialogRecordBindingImpl extends DialogRecordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // micImage is the only view located by id, into slot 4; it gets a field reference but no bound
    // value.
    sViewsWithIds.put(R.id.record_dialog_img_size, 4);
  }
  // Bits: 0x1 micIcon changed, 0x2 chatWindowBg changed, 0x4 mFFFFFFColor changed, 0x8 view model set, 0x10 full rebind
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout mboundView0;

  public DialogRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, as cast in the array constructor: 0 root, 1 icon, 2 time, 3 hint, 4 mic image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setViewModel(@Nullable ThemeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is part of all three masks, so swapping the model refreshes the background, the
      // icon and the text colors together.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  /**
   * The three change handlers differ only in the bit they set. Each reacts to the LiveData data id
   * alone and returns false for any other id.
   */
  public final boolean onChangeViewModelChatWindowBg(MutableLiveData<Integer> ViewModelChatWindowBg, int fieldId) {
    if (fieldId == BindingIds.data) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeViewModelMicrophoneIcon(MutableLiveData<Integer> ViewModelMicrophoneIcon, int fieldId) {
    if (fieldId == BindingIds.data) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      // Reads and clears the flags under the lock, so a change flagged during this pass triggers
      // another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelMicIconGetValue = 0;
    int viewModelChatWindowBgGetValue = 0;
    int viewModelMffffffColorGetValue = 0;
    LiveData<Integer> viewModelMicIcon = null;
    LiveData<Integer> viewModelChatWindowBg = null;
    ThemeViewModel viewModel = mViewModel;
    Integer viewModelMicIcon1 = null;
    Integer viewModelMffffffColor = null;
    Integer viewModelChatWindowBg1 = null;
    LiveData<Integer> viewModelMffffffColor1 = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Each mask pairs one value bit with 0x8 and 0x10: 0x19 icon, 0x1a background, 0x1c text
        // color. Example: a chatWindowBg update alone leaves 0x2, which meets only 0x1a (0x2 &
        // 0x19 = 0, 0x2 & 0x1c = 0), so only the root background is reset.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ThemeViewModel.micIcon
                    viewModelMicIcon = viewModel.getMicrophoneIcon();
                }
            // Slot 0 must stay the microphone icon, because onFieldChange routes case 0 to
            // onChangeViewModelMicrophoneIcon.
            updateLiveDataRegistration(0, viewModelMicIcon);


                if (viewModelMicIcon != null) {
                    // read ThemeViewModel.micIcon.getValue()
                    viewModelMicIcon1 = viewModelMicIcon.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ThemeViewModel.micIcon.getValue())
                viewModelMicIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMicIcon1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read ThemeViewModel.chatWindowBg
                    viewModelChatWindowBg = viewModel.getChatWindowBg();
                }
        // Passing null drops the earlier observer on slot 1, so a cleared model stops feeding the
        // background.
        updateLiveDataRegistration(1, viewModelChatWindowBg);


                if (viewModelChatWindowBg != null) {
                    // read ThemeViewModel.chatWindowBg.getValue()
                    viewModelChatWindowBg1 = viewModelChatWindowBg.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ThemeViewModel.chatWindowBg.getValue())
                viewModelChatWindowBgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatWindowBg1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read ThemeViewModel.mFFFFFFColor
                    viewModelMffffffColor1 = viewModel.getMffffffColor();
                }
        updateLiveDataRegistration(2, viewModelMffffffColor1);


                if (viewModelMffffffColor1 != null) {
                    // read ThemeViewModel.mFFFFFFColor.getValue()
                    viewModelMffffffColor = viewModelMffffffColor1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ThemeViewModel.mFFFFFFColor.getValue())
                viewModelMffffffColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMffffffColor);
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        BindingAdapters.setBackground(this.mboundView0, viewModelChatWindowBgGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // The value from getMicrophoneIcon goes to iconImage; micImage is left untouched.
        BindingAdapters.setImage(this.iconImage, viewModelMicIconGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.timeText.setTextColor(viewModelMffffffColorGetValue);
        this.hintText.setTextColor(viewModelMffffffColorGetValue);
    }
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Keeps only the full-rebind bit, which meets every mask. The initial -1L never survives
        // construction, because the constructor calls this method.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Slot numbers follow the registration indices in executeBindings: 0 micIcon, 1
        // chatWindowBg, 2 getMffffffColor.
        return onChangeViewModelMicrophoneIcon((MutableLiveData<Integer>) object, fieldId);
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

  public DialogRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local field slots, one per observed LiveData; bindings[4] becomes micImage.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // The root LinearLayout is kept here because the base class has no field for it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.iconImage.setTag(null);
    this.timeText.setTag(null);
    this.hintText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
}
