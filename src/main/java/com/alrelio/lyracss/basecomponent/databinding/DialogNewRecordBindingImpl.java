/*
 * Keeps the new-recording dialog in step with two ThemeViewModel LiveData values. voiceFrame
 * drives the container background, and getMffffffColor drives the text color of the time, status
 * and hint texts. Each observed change or setViewModel call sets its own bit in mDirtyFlags.
 * executeBindings snapshots the bits and, for each group, re-registers the LiveData, unboxes its
 * value and updates only the views whose mask meets the snapshot. The array constructor ends with
 * invalidateAll, so the first pass applies both groups.
 */
package com.alrelio.lyracss.basecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.carlos.voiceline.mylibrary.VoiceLineView;

import app.theme.ThemeViewModel;

public class DialogNewRecordBindingImpl extends DialogNewRecordBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the VoiceLineView is located by id, into slot 4; the other four views fill slots 0 to 3
    // without an id entry.
    sViewsWithIds.put(R.id.voiceLine, 4);
  }
  // Bits: 0x1 voiceFrame changed, 0x2 mFFFFFFColor changed, 0x4 view model set, 0x8 full rebind
  public long mDirtyFlags = -1L;

  public DialogNewRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, as cast in the array constructor below: 0 container, 1 hint, 2 status, 3 time, 4
    // voice line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Slot 0 is voiceFrame and slot 1 is getMffffffColor; these match the indices passed to
        // updateLiveDataRegistration in executeBindings.
        return onChangeViewModelVoiceFrame((MutableLiveData<Integer>) object, fieldId);
      }
      case 1: {
        return onChangeViewModelMffffffColor((MutableLiveData<Integer>) object, fieldId);
      }
    }
    return false;
  }
  public final boolean onChangeViewModelVoiceFrame(MutableLiveData<Integer> ViewModelVoiceFrame, int fieldId) {
    // Reacts only to the LiveData data id; other ids return false and leave mDirtyFlags unchanged.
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
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reads and clears the flags under the lock, so a change that arrives during this pass is
      // flagged for the next one instead of being dropped.
      mDirtyFlags = 0;
    }
    LiveData<Integer> viewModelVoiceFrame = null;
    ThemeViewModel viewModel = mViewModel;
    LiveData<Integer> viewModelMffffffColor = null;
    Integer viewModelMffffffColorGetValue = null;
    int viewModelMffffffColorGetValueUnboxViewModelMffffffColor = 0;
    Integer viewModelVoiceFrameGetValue = null;
    int viewModelVoiceFrameGetValueUnboxViewModelVoiceFrame = 0;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is voiceFrame plus view model plus full rebind; 0xe swaps voiceFrame for the color
        // bit. Example: with only 0x2 set, 0x2 & 0xd = 0 and 0x2 & 0xe = 2, so just the three text
        // colors are redone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ThemeViewModel.voiceFrame
                    viewModelVoiceFrame = viewModel.getVoiceFrame();
                }
            // Runs even with a null model; passing null removes the slot 0 observer left from an
            // earlier model.
            updateLiveDataRegistration(0, viewModelVoiceFrame);


                if (viewModelVoiceFrame != null) {
                    // read ThemeViewModel.voiceFrame.getValue()
                    viewModelVoiceFrameGetValue = viewModelVoiceFrame.getValue();
                }


                // read safeUnbox(ThemeViewModel.voiceFrame.getValue())
                viewModelVoiceFrameGetValueUnboxViewModelVoiceFrame = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoiceFrameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read ThemeViewModel.mFFFFFFColor
                    viewModelMffffffColor = viewModel.getMffffffColor();
                }
        // The slot index here must match case 1 in onFieldChange, or color changes would be routed
        // to the wrong handler.
        updateLiveDataRegistration(1, viewModelMffffffColor);


                if (viewModelMffffffColor != null) {
                    // read ThemeViewModel.mFFFFFFColor.getValue()
                    viewModelMffffffColorGetValue = viewModelMffffffColor.getValue();
                }


                // read safeUnbox(ThemeViewModel.mFFFFFFColor.getValue())
                viewModelMffffffColorGetValueUnboxViewModelMffffffColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMffffffColorGetValue);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        BindingAdapters.setBackground(this.container, viewModelVoiceFrameGetValueUnboxViewModelVoiceFrame);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // All three texts take the same color; the VoiceLineView gets no bound value.
        this.timeText.setTextColor(viewModelMffffffColorGetValueUnboxViewModelMffffffColor);
        this.statusText.setTextColor(viewModelMffffffColorGetValueUnboxViewModelMffffffColor);
        this.hintText.setTextColor(viewModelMffffffColorGetValueUnboxViewModelMffffffColor);
    }
  }

  public DialogNewRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots, one for each observed LiveData.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (VoiceLineView) bindings[4]
        );
    // The voice line is the only mapped view whose tag is left unchanged.
    this.container.setTag(null);
    this.timeText.setTag(null);
    this.statusText.setTag(null);
    this.hintText.setTag(null);

    setRootTag(root);
    // Sets the full-rebind bit 0x8, which meets both 0xd and 0xe, so the first bind applies the
    // background and the text colors.
    invalidateAll();
  }
}
