/*
 * Binds a reminder screen's views to two variables: a theme state object whose ten LiveData
 * properties supply colors, backgrounds and drawables, and a note view model that receives clicks.
 * The setters and the LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the properties whose masks
 * match, and re-registers each LiveData in its numbered slot. It then pushes the values onto the
 * views. The slot numbers used by onFieldChange match the registration slots, and bit 0x1000
 * forces everything to refresh.
 */
package com.alrelio.lyracss.note.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.viewmodel.NoteViewModel;

import adapters.BindingAdapters;
import ids.BindingIds;
import app.theme.ThemeViewModel;

/**
 * Concrete binding for the reminder fragment layout; the inherited view fields (hintText, toolbar,
 * confirmButton and so on) are filled by the super constructor call below.
 */
public class NoteReminderFragmentBindingImpl extends NoteReminderFragmentBinding {

    /**
     * Stays null because the layout has no included sub-layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; these four views are found by id, not by a
     * binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_search, 9);
        sViewsWithIds.put(R.id.ib_clear, 10);
        sViewsWithIds.put(R.id.et_search, 11);
        sViewsWithIds.put(R.id.rv_notereminder, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    // variables
    public NoteViewModelClickListener mViewModelClickListener;

    /**
     * Scans the inflated tree into a 13-slot array: slots 0–8 come from tagged views and slots
     * 9–12 from the id map above.
     */
    public NoteReminderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public NoteReminderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData observer slots (0–9), one per theme property registered
        // in executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Button) bindings[8]
            , (com.alrelio.lyracss.basecomponent.view.RecordRippleButton) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tag that mapBindings used to locate this view, so it no longer shows
        // up as a bound view.
        this.hintText.setTag(null);
        this.toolbar.setTag(null);
        this.confirmButton.setTag(null);
        this.recordButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        // Marks the root as owned by this binding so later lookups on the root view find this
        // instance.
        setRootTag(root);
        // Forces a first full bind, since no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in only the 0x1000 bit; every mask tested in
                // executeBindings includes 0x1000, so all views are rebound.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken and cleared the pending flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewState == variableId) {
            setViewState((ThemeViewModel) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.alrelio.lyracss.note.viewmodel.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which is part of all ten theme masks, so replacing the theme object re-reads
     * and re-registers all ten LiveData properties.
     */
    public void setViewState(@Nullable ThemeViewModel ViewState) {
        this.mStyleModel = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.viewState);
        super.requestRebind();
    }
    /**
     * Bit 0x800 only affects the click listener block; theme-driven views are not touched.
     */
    public void setViewModel(@Nullable com.alrelio.lyracss.note.viewmodel.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateAddFrameChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onViewStateLovelyGrayNavChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onViewStateNoteSearchBgIdChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onViewStateBgId1Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onViewStateMicDrawableChanged((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onViewStateRobotIconChanged((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onViewStateKeyTextTintChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onViewStateTitleBlack6Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onViewStateAddVoiceFrameChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onViewStateTextGray2Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only when fieldId is BindingIds.all, meaning the whole LiveData value
     * changed, and sets its own bit. For example, slot 3 sets 0x8, which matches only the 0x1408
     * mask.
     */
    public final boolean onViewStateBgId1Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewStateBgId1, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateMicDrawableChanged(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewStateMicDrawable, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateLovelyGrayNavChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewStateLovelyGrayNav, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateRobotIconChanged(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewStateRobotIcon, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateNoteSearchBgIdChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewStateNoteSearchBgId, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateAddFrameChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewStateAddFrame, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateTitleBlack6Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewStateTitleBlack6, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateTextGray2Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewStateTextGray2, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateKeyTextTintChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewStateKeyTextTint, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewStateAddVoiceFrameChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewStateAddVoiceFrame, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's rebind pass; each view updates only when its mask overlaps the
     * snapshot of flags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the same lock the setters use, so a change that arrives
        // mid-bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewState
        ThemeViewModel viewState = mStyleModel;
        // viewModel
        NoteViewModel viewModel = mViewModel;
        // Defaults used when the theme object, a LiveData or its value is null: 0 for colors and
        // ids, null for drawables.
        int viewStateAddFrameValue = 0;
        int viewStateLovelyGrayNavValue = 0;
        Integer viewStateNoteSearchBgIdGetValue = null;
        int viewStateNoteSearchBgIdSafeUnbox = 0;
        int viewStateBgId1SafeUnbox = 0;
        Drawable viewStateMicDrawableGetValue = null;
        Drawable viewStateRobotIconGetValue = null;
        int viewStateKeyTextTintValue = 0;
        int viewStateTitleBlack6Value = 0;
        int viewStateAddVoiceFrameSafeUnbox = 0;
        int viewStateTextGray2Value = 0;
        // viewModel::onViewClick
        NoteViewModelClickListener viewModelOnViewClickListener = null;

        // 0x17ff covers bits 0–10 plus 0x1000, meaning every theme-related bit except the view
        // model bit 0x800. A change that only affects the view model therefore skips all LiveData
        // reads.
        if ((dirtyFlags & 0x17ffL) != 0) {
            // Each mask pairs one property bit with 0x400 (theme replaced) and 0x1000 (full
            // refresh). For example, 0x1401 is addFrame's bit 0x1, so a changed addFrame, a new
            // theme object or invalidateAll all re-read it.
            if ((dirtyFlags & 0x1401L) != 0) {
                LiveData<Integer> viewStateAddFrame = null;
                if (viewState != null) {
                    // read viewState.addFrame
                    viewStateAddFrame = viewState.getAddFrame();
                }
                // Re-registers slot 0 on every pass so a swapped theme object moves observation to
                // its new LiveData. Passing null when viewState is null stops observing the old
                // one.
                updateLiveDataRegistration(0, viewStateAddFrame);
                Integer viewStateAddFrameGetValue = null;
                if (viewStateAddFrame != null) {
                    viewStateAddFrameGetValue = viewStateAddFrame.getValue();
                }
                // A LiveData with no value yet leaves the color at 0 instead of unboxing null.
                if (viewStateAddFrameGetValue != null) {
                    viewStateAddFrameValue = viewStateAddFrameGetValue;
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                LiveData<Integer> viewStateLovelyGrayNav = null;
                if (viewState != null) {
                    // read viewState.lovelyGrayNav
                    viewStateLovelyGrayNav = viewState.getLovelyGrayNav();
                }
                updateLiveDataRegistration(1, viewStateLovelyGrayNav);
                Integer viewStateLovelyGrayNavGetValue = null;
                if (viewStateLovelyGrayNav != null) {
                    viewStateLovelyGrayNavGetValue = viewStateLovelyGrayNav.getValue();
                }
                if (viewStateLovelyGrayNavGetValue != null) {
                    viewStateLovelyGrayNavValue = viewStateLovelyGrayNavGetValue;
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                LiveData<Integer> viewStateNoteSearchBgId = null;
                if (viewState != null) {
                    // read viewState.noteSearchBgId
                    viewStateNoteSearchBgId = viewState.getNoteSearchBgId();
                }
                updateLiveDataRegistration(2, viewStateNoteSearchBgId);
                if (viewStateNoteSearchBgId != null) {
                    viewStateNoteSearchBgIdGetValue = viewStateNoteSearchBgId.getValue();
                }
                // safeUnbox turns a null Integer into 0.
                viewStateNoteSearchBgIdSafeUnbox = ViewDataBinding.safeUnbox(viewStateNoteSearchBgIdGetValue);
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                LiveData<Integer> viewStateBgId1 = null;
                if (viewState != null) {
                    // read viewState.bgId1
                    viewStateBgId1 = viewState.getAddFrame();
                }
                // The LiveData read just above is observed in slot 3, so its changes set bit 0x8
                // and rebind recordButton's background.
                updateLiveDataRegistration(3, viewStateBgId1);
                viewStateBgId1SafeUnbox = ViewDataBinding.safeUnbox(viewStateBgId1 != null ? viewStateBgId1.getValue() : null);
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                LiveData<Drawable> viewStateMicDrawable = null;
                if (viewState != null) {
                    // read viewState.micDrawable
                    viewStateMicDrawable = viewState.getMicDrawable();
                }
                updateLiveDataRegistration(4, viewStateMicDrawable);
                // Drawables are passed on as they are; a null value reaches the drawable adapter
                // as null.
                if (viewStateMicDrawable != null) {
                    viewStateMicDrawableGetValue = viewStateMicDrawable.getValue();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                LiveData<Drawable> viewStateRobotIcon = null;
                if (viewState != null) {
                    // read viewState.robotIcon
                    viewStateRobotIcon = viewState.getVoiceRobotIcon();
                }
                updateLiveDataRegistration(5, viewStateRobotIcon);
                if (viewStateRobotIcon != null) {
                    viewStateRobotIconGetValue = viewStateRobotIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                LiveData<Integer> viewStateKeyTextTint = null;
                if (viewState != null) {
                    // read viewState.keyTextTint
                    viewStateKeyTextTint = viewState.getKeyTextTint();
                }
                updateLiveDataRegistration(6, viewStateKeyTextTint);
                Integer viewStateKeyTextTintGetValue = null;
                if (viewStateKeyTextTint != null) {
                    viewStateKeyTextTintGetValue = viewStateKeyTextTint.getValue();
                }
                if (viewStateKeyTextTintGetValue != null) {
                    viewStateKeyTextTintValue = viewStateKeyTextTintGetValue;
                }
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                LiveData<Integer> viewStateTitleBlack6 = null;
                if (viewState != null) {
                    // read viewState.titleBlack6
                    viewStateTitleBlack6 = viewState.getTitleBlack6();
                }
                updateLiveDataRegistration(7, viewStateTitleBlack6);
                Integer viewStateTitleBlack6GetValue = null;
                if (viewStateTitleBlack6 != null) {
                    viewStateTitleBlack6GetValue = viewStateTitleBlack6.getValue();
                }
                if (viewStateTitleBlack6GetValue != null) {
                    viewStateTitleBlack6Value = viewStateTitleBlack6GetValue;
                }
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                LiveData<Integer> viewStateAddVoiceFrame = null;
                if (viewState != null) {
                    // read viewState.addVoiceFrame
                    viewStateAddVoiceFrame = viewState.getAddVoiceFrame();
                }
                updateLiveDataRegistration(8, viewStateAddVoiceFrame);
                // A null value becomes 0 before reaching the button background adapter.
                viewStateAddVoiceFrameSafeUnbox = ViewDataBinding.safeUnbox(viewStateAddVoiceFrame != null ? viewStateAddVoiceFrame.getValue() : null);
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                LiveData<Integer> viewStateTextGray2 = null;
                if (viewState != null) {
                    // read viewState.textGray2
                    viewStateTextGray2 = viewState.getTextGray2();
                }
                updateLiveDataRegistration(9, viewStateTextGray2);
                Integer viewStateTextGray2GetValue = null;
                if (viewStateTextGray2 != null) {
                    viewStateTextGray2GetValue = viewStateTextGray2.getValue();
                }
                if (viewStateTextGray2GetValue != null) {
                    viewStateTextGray2Value = viewStateTextGray2GetValue;
                }
            }
        }
        // Reuses one listener instance across passes and only updates its target. When viewModel
        // is null this block is skipped, the local stays null, and the views' click listeners are
        // cleared below.
        if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
            // viewModel::onViewClick
            viewModelOnViewClickListener = (((mViewModelClickListener == null) ? (mViewModelClickListener = new NoteViewModelClickListener()) : mViewModelClickListener).setValue(viewModel));
        }

        // batch finished
        if ((dirtyFlags & 0x1440L) != 0) {
            this.hintText.setTextColor(viewStateKeyTextTintValue);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            // Sets only the top compound drawable of hintText, from the robot icon property.
            TextViewBindingAdapter.setDrawableTop(this.hintText, viewStateRobotIconGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // hintText and confirmButton share the same listener, so both route to the view model.
            this.hintText.setOnClickListener(viewModelOnViewClickListener);
            this.confirmButton.setOnClickListener(viewModelOnViewClickListener);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // The addFrame integer is treated as a color and wrapped in a drawable for the toolbar
            // background. A missing value gives color 0.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(viewStateAddFrameValue));
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // One titleBlack6 value colors both the toolbar title and mboundView2.
            this.toolbar.setTitleTextColor(viewStateTitleBlack6Value);
            this.mboundView2.setTextColor(viewStateTitleBlack6Value);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            this.confirmButton.setTextColor(viewStateTextGray2Value);
            this.recordButton.setTextColor(viewStateTextGray2Value);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // Passes the raw addVoiceFrame integer, with null already turned into 0, to the
            // project adapter, not a color drawable.
            BindingAdapters.setBackground(this.confirmButton, viewStateAddVoiceFrameSafeUnbox);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.recordButton, viewStateMicDrawableGetValue);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            BindingAdapters.setBackground(this.recordButton, viewStateBgId1SafeUnbox);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            // One noteSearchBgId value feeds two views, unboxed with null becoming 0: mboundView3
            // gets it as a color drawable, and mboundView4 as it is.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(viewStateNoteSearchBgIdSafeUnbox));
            // Passes the raw integer to the project adapter rather than converting it to a color.
            BindingAdapters.setBackground(this.mboundView4, viewStateNoteSearchBgIdSafeUnbox);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // Of the views in this method, titleText is the only one that depends on
            // lovelyGrayNav.
            this.titleText.setTextColor(viewStateLovelyGrayNavValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState.addFrame
        flag 1 (0x2L): viewState.lovelyGrayNav
        flag 2 (0x4L): viewState.noteSearchBgId
        flag 3 (0x8L): viewState.bgId1
        flag 4 (0x10L): viewState.micDrawable
        flag 5 (0x20L): viewState.robotIcon
        flag 6 (0x40L): viewState.keyTextTint
        flag 7 (0x80L): viewState.titleBlack6
        flag 8 (0x100L): viewState.addVoiceFrame
        flag 9 (0x200L): viewState.textGray2
        flag 10 (0x400L): viewState
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/

    // Forwards clicks to the bound view model; setValue returns null when no view model is bound
    public static class NoteViewModelClickListener implements View.OnClickListener {
        /**
         * Set on every bind pass through setValue, so it follows the current view model.
         */
        public NoteViewModel value;

        public NoteViewModelClickListener setValue(NoteViewModel value) {
            this.value = value;
            // The null return lets the caller pass the result directly to setOnClickListener and
            // clear the listener when there is no view model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Every click, whatever the source view, goes to onAddClick with the clicked view.
            this.value.onAddClick(arg0);
        }
    }
}
