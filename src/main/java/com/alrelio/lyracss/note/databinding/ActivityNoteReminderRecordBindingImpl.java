/*
 * Keeps the views of the note reminder record screen in step with two bound objects, a
 * NoteReminderRecordViewModel and a ThemeViewModel, by copying their LiveData values into text,
 * colors, images, text sizes and backgrounds. Each source has one bit in the long mDirtyFlags:
 * bits 0–23 match observed LiveData slots, bit 24 the view model, bit 25 the theme and bit 26 a
 * full refresh. Setters and change handlers only set bits under the instance lock and ask for a
 * rebind. executeBindings later takes and clears the bits, reads only the values whose masks
 * match, re-registers the LiveData it read and writes the results to the views.
 */
package com.alrelio.lyracss.note.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.viewmodel.NoteReminderRecordViewModel;

import adapters.BindingAdapters;
import binding.BindingIds;
import app.theme.ThemeViewModel;
import util.DateFormatter;

import java.util.Date;

/**
 * Generated-style binding whose view fields and the mViewModel and mTheme variables live in the
 * superclass; this class only fills them and decides when each one is refreshed.
 */
public class ActivityNoteReminderRecordBindingImpl extends ActivityNoteReminderRecordBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that mapBindings finds by id rather than by binding tag to array slots 22–25,
        // so the toolbar, bar, image container and image land in the positions the constructor
        // reads from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 22);
        sViewsWithIds.put(R.id.ll_bar, 23);
        sViewsWithIds.put(R.id.rlImage, 24);
        sViewsWithIds.put(R.id.image, 25);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * These views, like mboundView0, are written by executeBindings but not exposed by the
     * superclass. They are taken from bindings slots 10, 12, 16, 17 and 8 in the constructor.
     */
    @NonNull
    public final android.view.View mboundView10;
    @NonNull
    public final android.view.View mboundView12;
    @NonNull
    public final android.view.View mboundView16;
    @NonNull
    public final android.widget.LinearLayout mboundView17;
    @NonNull
    public final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the tree under root once and returns a 26-slot array. Slots 0–21 come from
     * views tagged in the layout, and slots 22–25 come from sViewsWithIds. That array is then
     * passed to the second constructor.
     */
    public ActivityNoteReminderRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match what the layout put in each slot; a wrong slot index shows up here as a
     * ClassCastException.
     */
    public ActivityNoteReminderRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of local observable slots, matching onFieldChange cases 0–23 and the
        // updateLiveDataRegistration indices used in executeBindings.
        super(bindingComponent, root, 24
            , (android.widget.Button) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageButton) bindings[15]
            , (com.alrelio.lyracss.basecomponent.view.CursorEditText) bindings[14]
            , (com.alrelio.lyracss.basecomponent.view.CursorEditText) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (com.alrelio.lyracss.basecomponent.view.RecordRippleTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag that mapBindings used to locate each bound view, once the view is
        // held in a field.
        this.startDateView.setTag(null);
        this.calendarSwitch.setTag(null);
        this.removeImageButton.setTag(null);
        this.contentInput.setTag(null);
        this.titleInput.setTag(null);
        this.closeButton.setTag(null);
        this.deleteButton.setTag(null);
        this.alarmSwitch.setTag(null);
        this.saveButton.setTag(null);
        this.voiceButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.spinnerView.setTag(null);
        this.scrollView.setTag(null);
        this.galleryButton.setTag(null);
        this.endDateView.setTag(null);
        this.cameraButton.setTag(null);
        this.pageTitle.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets only bit 26, which every mask in executeBindings includes, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with just bit 26.
                // Because 0x4000000 is part of every mask (0x5… and 0x6… both contain it), every
                // view-model and theme block runs on the next pass.
                mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The read is done under the same
            // lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and drops to false only for an unknown id, so the caller learns whether this
        // layout declares that variable.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.alrelio.lyracss.note.viewmodel.NoteReminderRecordViewModel) variable);
        }
        else if (BindingIds.style == variableId) {
            setStyle((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alrelio.lyracss.note.viewmodel.NoteReminderRecordViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings sees the new
        // object. Bit 24 is part of each view-model mask (0x5…), so all four view-model reads
        // rerun. Their LiveData registrations then switch to the new object's LiveData, or are
        // dropped when it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Tells observers of this binding itself that the variable changed, separate from the view
        // refresh that requestRebind schedules.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable ThemeViewModel style) {
        // Bit 25 appears in every theme mask (0x6…), so replacing the theme rereads all 20 theme
        // LiveData and re-registers each slot, including slots 2 and 4.
        this.mTheme = style;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BindingIds.style);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under localFieldId changes. Case N casts the object to
        // the type registered in slot N and hands it to a handler that sets dirty bit N. An id
        // outside 0–23 returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeKeyTextTint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeThemeAcc4((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelItemChecked((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCalendarState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 6 :
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 7 :
                return onChangeViewModelTagIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelBackgroundRightSideVisibility((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelAlarmState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeThemePureBlack15((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeThemePureBlack4((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeThemeText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeThemeTextGray((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelEditTint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelHeadIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 16 :
                return onChangeThemeGray5Third((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelSaveUse((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 18 :
                return onChangeThemeEditRecordBtnTxt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelTextScale((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 20 :
                return onChangeViewModelHeadPhoto((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 21 :
                return onChangeThemeWhiteColor11((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelTipView((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 23 :
                return onChangeThemeSpinnerWithTag((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: sets bit 0, which reruns the keyTextTint read and resets the background of
     * mboundView0. Only the BindingIds.all field id counts; any other id returns false and leaves
     * the flags alone.
     */
    public final boolean onChangeThemeKeyTextTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemeKeyTextTint, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: sets bit 1, which executeBindings reads from theme.getPureBlack14() and uses for the
     * closeButton tint and the pageTitle text color.
     */
    public final boolean onChangeThemeAcc4(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemeAcc4, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: sets bit 2, the bit whose block in executeBindings reads
     * theme.getRedactCalendarTagId() and sets the calendarSwitch image.
     */
    public final boolean onChangeViewModelItemChecked(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelItemChecked, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: sets bit 3, which rereads viewModel.getCalendarState() and updates only the active
     * state of calendarSwitch.
     */
    public final boolean onChangeViewModelCalendarState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCalendarState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: sets bit 4, whose block reads theme.getWhiteColor12() and repaints the background of
     * mboundView17.
     */
    public final boolean onChangeViewModelTimeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTimeVisibility, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: sets bit 5. executeBindings registers viewModel.getEndTime() in slot 5, formats it
     * with toTime and puts the result in endDateView.
     */
    public final boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelStartTime, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: sets bit 6. executeBindings registers viewModel.getStartTime() in slot 6, formats it
     * with toDate and puts the result in startDateView.
     */
    public final boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelEndTime, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: sets bit 7, whose block reads theme.getIconGray() and recolors the text of both
     * startDateView and endDateView.
     */
    public final boolean onChangeViewModelTagIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTagIcon, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: sets bit 8, which rereads the theme spinner drawable and sets it as the spinnerView
     * background.
     */
    public final boolean onChangeViewModelBackgroundRightSideVisibility(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBackgroundRightSideVisibility, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: sets bit 9, whose block rereads viewModel.getAlarmState() for the alarmSwitch active
     * state.
     */
    public final boolean onChangeViewModelAlarmState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: sets bit 10, which drives the mboundView8 background color.
     */
    public final boolean onChangeThemePureBlack15(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemePureBlack15, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: sets bit 11, which retints removeImageButton on API 21 and above.
     */
    public final boolean onChangeThemePureBlack4(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemePureBlack4, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: sets bit 12, whose block reads theme.getAccTxtHint2() as the text color of both
     * inputs.
     */
    public final boolean onChangeThemeText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemeText, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13: sets bit 13, which sets the hint color of contentInput and titleInput.
     */
    public final boolean onChangeThemeTextGray(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemeTextGray, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14: sets bit 14, whose block reads theme.getRedactRingId() and sets the alarmSwitch
     * image.
     */
    public final boolean onChangeViewModelEditTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEditTint, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15: sets bit 15, whose block reads theme.getImgIconSvg() as the top drawable of
     * galleryButton.
     */
    public final boolean onChangeViewModelHeadIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelHeadIcon, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16: sets bit 16, which repaints the three divider-like views mboundView10, 12 and 16
     * with one color.
     */
    public final boolean onChangeThemeGray5Third(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemeGray5Third, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17: sets bit 17, which sets the saveButton image drawable.
     */
    public final boolean onChangeViewModelSaveUse(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSaveUse, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18: sets bit 18, which recolors the text of the voice, gallery and camera buttons.
     */
    public final boolean onChangeThemeEditRecordBtnTxt(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemeEditRecordBtnTxt, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19: sets bit 19, whose block reads theme.getScaleFactor() and recomputes all four
     * scaled text sizes.
     */
    public final boolean onChangeViewModelTextScale(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelTextScale, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20: sets bit 20, whose block reads theme.getCommentVoiceSvg() as the top drawable of
     * voiceButton.
     */
    public final boolean onChangeViewModelHeadPhoto(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelHeadPhoto, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21: sets bit 21, which sets the scrollView background color.
     */
    public final boolean onChangeThemeWhiteColor11(androidx.lifecycle.MutableLiveData<java.lang.Integer> ThemeWhiteColor11, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22: sets bit 22, whose block reads theme.getCameraIconSvg() as the top drawable of
     * cameraButton.
     */
    public final boolean onChangeViewModelTipView(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelTipView, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23: sets bit 23, whose block reads theme.getDeleteForeverDrawable() for the
     * deleteButton image.
     */
    public final boolean onChangeThemeSpinnerWithTag(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ThemeSpinnerWithTag, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works from a snapshot of the flags, so bits set while this method runs are kept for the
        // next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving between the
            // two cannot be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one view model and one theme even if a setter
        // replaces them meanwhile.
        NoteReminderRecordViewModel viewModel = mViewModel;
        ThemeViewModel theme = mTheme;
        DateFormatter dateFormatter = null;
        boolean viewModelCalendarStateGetValue = false;
        boolean viewModelAlarmStateGetValue = false;
        String viewModelStartTimeGetValueToDate = null;
        String viewModelEndTimeGetValueToTime = null;

        // 0x5000060 is bits 26, 24, 6 and 5. It covers both the endTime mask 0x5000020 and the
        // startTime mask 0x5000040, so the formatter is fetched whenever either date is formatted
        // below.
        if ((dirtyFlags & 0x5000060L) != 0) {
            // read DateFormatter.getInstance()
            dateFormatter = DateFormatter.getInstance();
        }
        // 0x5000268 joins the four view-model bits (3, 5, 6 and 9) with bits 24 and 26, so the
        // inner checks are skipped when nothing on the view model changed.
        if ((dirtyFlags & 0x5000268L) != 0) {

            if ((dirtyFlags & 0x5000008L) != 0) {
                    // read viewModel.calendarState
                    LiveData<Boolean> viewModelCalendarState = null;
                    // With no view model, the LiveData stays null and the registration below drops
                    // any earlier observer for this slot.
                    if ((viewModel) != null) {
                        viewModelCalendarState = viewModel.getCalendarState();
                    }
                    // Registers slot 3 before the value is read, so a later change to this
                    // LiveData calls onFieldChange with id 3.
                    updateLiveDataRegistration(3, viewModelCalendarState);

                    // read viewModel.calendarState.getValue()
                    viewModelCalendarStateGetValue = ViewDataBinding.safeUnbox(viewModelCalendarState != null ? viewModelCalendarState.getValue() : null);
            }
            // Despite the order, the endTime block is keyed on bit 5 and the startTime block on
            // bit 6, matching the slots each one registers.
            if ((dirtyFlags & 0x5000020L) != 0) {
                    // read viewModel.endTime
                    LiveData<Date> viewModelEndTime = null;
                    // read viewModel.endTime.getValue()
                    Date viewModelEndTimeGetValue = null;
                    if ((viewModel) != null) {
                        viewModelEndTime = viewModel.getEndTime();
                    }
                    updateLiveDataRegistration(5, viewModelEndTime);

                    if (viewModelEndTime != null) {
                        viewModelEndTimeGetValue = viewModelEndTime.getValue();
                    }

                    // A null date is still passed to toTime; what it returns for null is up to
                    // DateFormatter. The text setter near the end is guarded by the same bit, so
                    // it only runs when this value was recomputed.
                    if (dateFormatter != null) {
                        // read dateFormatter.toTime(viewModel.endTime.getValue())
                        viewModelEndTimeGetValueToTime = dateFormatter.toTime(viewModelEndTimeGetValue);
                    }
            }
            if ((dirtyFlags & 0x5000040L) != 0) {
                    // read viewModel.startTime
                    LiveData<Date> viewModelStartTime = null;
                    // read viewModel.startTime.getValue()
                    Date viewModelStartTimeGetValue = null;
                    if ((viewModel) != null) {
                        viewModelStartTime = viewModel.getStartTime();
                    }
                    updateLiveDataRegistration(6, viewModelStartTime);

                    if (viewModelStartTime != null) {
                        viewModelStartTimeGetValue = viewModelStartTime.getValue();
                    }

                    // Start time uses toDate while end time uses toTime, so the two date views can
                    // show different formats of their Date values.
                    if (dateFormatter != null) {
                        // read dateFormatter.toDate(viewModel.startTime.getValue())
                        viewModelStartTimeGetValueToDate = dateFormatter.toDate(viewModelStartTimeGetValue);
                    }
            }
            // Bit 9 controls only the active state of alarmSwitch. Its image comes from a separate
            // theme bit further down.
            if ((dirtyFlags & 0x5000200L) != 0) {
                    // read viewModel.alarmState
                    LiveData<Boolean> viewModelAlarmState = null;
                    if ((viewModel) != null) {
                        viewModelAlarmState = viewModel.getAlarmState();
                    }
                    updateLiveDataRegistration(9, viewModelAlarmState);

                    // read viewModel.alarmState.getValue()
                    viewModelAlarmStateGetValue = ViewDataBinding.safeUnbox(viewModelAlarmState != null ? viewModelAlarmState.getValue() : null);
            }
        }
        // Defaults apply when a block is skipped or the theme is null: safeUnbox turns a missing
        // Integer into 0, a missing Float into 0f, and drawables stay null. The view setters below
        // only run for bits whose block filled the value.
        int themeKeyTextTintGetValue = 0;
        int themePureBlack14GetValue = 0;
        int themeRedactCalendarTagIdGetValue = 0;
        int themeWhiteColor12GetValue = 0;
        int themeIconGrayGetValue = 0;
        Drawable themeSpinnerWithTagGetValue = null;
        int themePureBlack15GetValue = 0;
        int themePureBlack4GetValue = 0;
        int themeAccTxtHint2GetValue = 0;
        int themeTextGrayGetValue = 0;
        int themeRedactRingIdGetValue = 0;
        Drawable themeImgIconSvgGetValue = null;
        int themeGray5ThirdGetValue = 0;
        Drawable themeSaveSvgGetValue = null;
        int themeEditRecordBtnTxtGetValue = 0;
        float themeTextScaleGetValueDimenNrEditEtContent = 0f;
        float themeTextScaleGetValueDimenNrEditEtTitle = 0f;
        float themeTextScaleGetValueDimenNrEditTime = 0f;
        float themeTextScaleGetValueDimenNrEditTime1 = 0f;
        Drawable themeCommentVoiceSvgGetValue = null;
        int themeWhiteColor11GetValue = 0;
        Drawable themeCameraIconSvgGetValue = null;
        Drawable themeDeleteForeverDrawableGetValue = null;

        // 0x6fffd97 sets bits 25 and 26 plus every low bit except 3, 5, 6 and 9, so it is exactly
        // the theme bits; no theme work happens when only view-model data changed.
        if ((dirtyFlags & 0x6fffd97L) != 0) {

            // Each theme block follows the same pattern: fetch the LiveData if the theme exists,
            // re-register it under its slot number, then unbox its current value.
            if ((dirtyFlags & 0x6000001L) != 0) {
                    // read theme.keyTextTint
                    LiveData<Integer> themeKeyTextTint = null;
                    if ((theme) != null) {
                        themeKeyTextTint = theme.getKeyTextTint();
                    }
                    updateLiveDataRegistration(0, themeKeyTextTint);

                    // read theme.keyTextTint.getValue() ?: 0
                    themeKeyTextTintGetValue = ViewDataBinding.safeUnbox(themeKeyTextTint != null ? themeKeyTextTint.getValue() : null);
            }
            if ((dirtyFlags & 0x6000002L) != 0) {
                    // read theme.pureBlack14
                    LiveData<Integer> themePureBlack14 = null;
                    if ((theme) != null) {
                        themePureBlack14 = theme.getPureBlack14();
                    }
                    updateLiveDataRegistration(1, themePureBlack14);

                    // read theme.pureBlack14.getValue() ?: 0
                    themePureBlack14GetValue = ViewDataBinding.safeUnbox(themePureBlack14 != null ? themePureBlack14.getValue() : null);
            }
            if ((dirtyFlags & 0x6000004L) != 0) {
                    // read theme.redactCalendarTagId
                    LiveData<Integer> themeRedactCalendarTagId = null;
                    if ((theme) != null) {
                        themeRedactCalendarTagId = theme.getRedactCalendarTagId();
                    }
                    updateLiveDataRegistration(2, themeRedactCalendarTagId);

                    // read theme.redactCalendarTagId.getValue() ?: 0
                    themeRedactCalendarTagIdGetValue = ViewDataBinding.safeUnbox(themeRedactCalendarTagId != null ? themeRedactCalendarTagId.getValue() : null);
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                    // read theme.whiteColor12
                    LiveData<Integer> themeWhiteColor12 = null;
                    if ((theme) != null) {
                        themeWhiteColor12 = theme.getWhiteColor12();
                    }
                    updateLiveDataRegistration(4, themeWhiteColor12);

                    // read theme.whiteColor12.getValue() ?: 0
                    themeWhiteColor12GetValue = ViewDataBinding.safeUnbox(themeWhiteColor12 != null ? themeWhiteColor12.getValue() : null);
            }
            if ((dirtyFlags & 0x6000080L) != 0) {
                    // read theme.iconGray
                    LiveData<Integer> themeIconGray = null;
                    if ((theme) != null) {
                        themeIconGray = theme.getIconGray();
                    }
                    updateLiveDataRegistration(7, themeIconGray);

                    // read theme.iconGray.getValue() ?: 0
                    themeIconGrayGetValue = ViewDataBinding.safeUnbox(themeIconGray != null ? themeIconGray.getValue() : null);
            }
            if ((dirtyFlags & 0x6000100L) != 0) {
                    // read theme.spinnerWithTag
                    LiveData<Drawable> themeSpinnerWithTag = null;
                    if ((theme) != null) {
                        themeSpinnerWithTag = theme.getSpinnerWithTagDrawable();
                    }
                    updateLiveDataRegistration(8, themeSpinnerWithTag);

                    // Drawable values are not unboxed, so a null LiveData or a null value leaves
                    // the drawable null for the setter below.
                    if (themeSpinnerWithTag != null) {
                        // read theme.spinnerWithTag.getValue()
                        themeSpinnerWithTagGetValue = themeSpinnerWithTag.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000400L) != 0) {
                    // read theme.pureBlack15
                    LiveData<Integer> themePureBlack15 = null;
                    if ((theme) != null) {
                        themePureBlack15 = theme.getPureBlack15();
                    }
                    updateLiveDataRegistration(10, themePureBlack15);

                    // read theme.pureBlack15.getValue() ?: 0
                    themePureBlack15GetValue = ViewDataBinding.safeUnbox(themePureBlack15 != null ? themePureBlack15.getValue() : null);
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                    // read theme.pureBlack4
                    LiveData<Integer> themePureBlack4 = null;
                    if ((theme) != null) {
                        themePureBlack4 = theme.getPureBlack4();
                    }
                    updateLiveDataRegistration(11, themePureBlack4);

                    // read theme.pureBlack4.getValue() ?: 0
                    themePureBlack4GetValue = ViewDataBinding.safeUnbox(themePureBlack4 != null ? themePureBlack4.getValue() : null);
            }
            if ((dirtyFlags & 0x6001000L) != 0) {
                    // read theme.accTxtHint2
                    LiveData<Integer> themeAccTxtHint2 = null;
                    if ((theme) != null) {
                        themeAccTxtHint2 = theme.getAccTxtHint2();
                    }
                    updateLiveDataRegistration(12, themeAccTxtHint2);

                    // read theme.accTxtHint2.getValue() ?: 0
                    themeAccTxtHint2GetValue = ViewDataBinding.safeUnbox(themeAccTxtHint2 != null ? themeAccTxtHint2.getValue() : null);
            }
            if ((dirtyFlags & 0x6002000L) != 0) {
                    // read theme.textGray
                    LiveData<Integer> themeTextGray = null;
                    if ((theme) != null) {
                        themeTextGray = theme.getTextGray();
                    }
                    updateLiveDataRegistration(13, themeTextGray);

                    // read theme.textGray.getValue() ?: 0
                    themeTextGrayGetValue = ViewDataBinding.safeUnbox(themeTextGray != null ? themeTextGray.getValue() : null);
            }
            if ((dirtyFlags & 0x6004000L) != 0) {
                    // read theme.redactRingId
                    LiveData<Integer> themeRedactRingId = null;
                    if ((theme) != null) {
                        themeRedactRingId = theme.getRedactRingId();
                    }
                    updateLiveDataRegistration(14, themeRedactRingId);

                    // read theme.redactRingId.getValue() ?: 0
                    themeRedactRingIdGetValue = ViewDataBinding.safeUnbox(themeRedactRingId != null ? themeRedactRingId.getValue() : null);
            }
            if ((dirtyFlags & 0x6008000L) != 0) {
                    // read theme.imgIconSvg
                    LiveData<Drawable> themeImgIconSvg = null;
                    if ((theme) != null) {
                        themeImgIconSvg = theme.getImgIconSvg();
                    }
                    updateLiveDataRegistration(15, themeImgIconSvg);

                    if (themeImgIconSvg != null) {
                        // read theme.imgIconSvg.getValue()
                        themeImgIconSvgGetValue = themeImgIconSvg.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010000L) != 0) {
                    // read theme.gray5Third
                    LiveData<Integer> themeGray5Third = null;
                    if ((theme) != null) {
                        themeGray5Third = theme.getGray5Third();
                    }
                    updateLiveDataRegistration(16, themeGray5Third);

                    // read theme.gray5Third.getValue() ?: 0
                    themeGray5ThirdGetValue = ViewDataBinding.safeUnbox(themeGray5Third != null ? themeGray5Third.getValue() : null);
            }
            if ((dirtyFlags & 0x6020000L) != 0) {
                    // read theme.saveSvg
                    LiveData<Drawable> themeSaveSvg = null;
                    if ((theme) != null) {
                        themeSaveSvg = theme.getSaveSvg();
                    }
                    updateLiveDataRegistration(17, themeSaveSvg);

                    if (themeSaveSvg != null) {
                        // read theme.saveSvg.getValue()
                        themeSaveSvgGetValue = themeSaveSvg.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040000L) != 0) {
                    // read theme.editRecordBtnTxt
                    LiveData<Integer> themeEditRecordBtnTxt = null;
                    if ((theme) != null) {
                        themeEditRecordBtnTxt = theme.getEditRecordBtnTxt();
                    }
                    updateLiveDataRegistration(18, themeEditRecordBtnTxt);

                    // read theme.editRecordBtnTxt.getValue() ?: 0
                    themeEditRecordBtnTxtGetValue = ViewDataBinding.safeUnbox(themeEditRecordBtnTxt != null ? themeEditRecordBtnTxt.getValue() : null);
            }
            // The scale is a plain multiplier on pixel dimensions. For example, a 14 px
            // nr_edit_time at scale 1.5 gives 21 px for both date views. A missing scale unboxes
            // to 0f, which makes every product 0f.
            if ((dirtyFlags & 0x6080000L) != 0) {
                    // read theme.textScale
                    LiveData<Float> themeTextScale = null;
                    if ((theme) != null) {
                        themeTextScale = theme.getScaleFactor();
                    }
                    updateLiveDataRegistration(19, themeTextScale);

                    // read theme.textScale.getValue() ?: 0
                    float themeTextScaleGetValue = ViewDataBinding.safeUnbox(themeTextScale != null ? themeTextScale.getValue() : null);

                    // scale each view's dimension resource by the text scale
                    themeTextScaleGetValueDimenNrEditEtContent = contentInput.getResources().getDimension(R.dimen.nr_edit_et_content) * themeTextScaleGetValue;
                    // Each size is read through the Resources of the view it is for. Both date
                    // views use nr_edit_time, but they are stored in two separate locals.
                    themeTextScaleGetValueDimenNrEditTime1 = endDateView.getResources().getDimension(R.dimen.nr_edit_time) * themeTextScaleGetValue;
                    themeTextScaleGetValueDimenNrEditTime = startDateView.getResources().getDimension(R.dimen.nr_edit_time) * themeTextScaleGetValue;
                    themeTextScaleGetValueDimenNrEditEtTitle = themeTextScaleGetValue * titleInput.getResources().getDimension(R.dimen.nr_edit_et_title);
            }
            if ((dirtyFlags & 0x6100000L) != 0) {
                    // read theme.commentVoiceSvg
                    LiveData<Drawable> themeCommentVoiceSvg = null;
                    if ((theme) != null) {
                        themeCommentVoiceSvg = theme.getCommentVoiceSvg();
                    }
                    updateLiveDataRegistration(20, themeCommentVoiceSvg);

                    if (themeCommentVoiceSvg != null) {
                        // read theme.commentVoiceSvg.getValue()
                        themeCommentVoiceSvgGetValue = themeCommentVoiceSvg.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                    // read theme.whiteColor11
                    LiveData<Integer> themeWhiteColor11 = null;
                    if ((theme) != null) {
                        themeWhiteColor11 = theme.getWhiteColor11();
                    }
                    updateLiveDataRegistration(21, themeWhiteColor11);

                    // read theme.whiteColor11.getValue() ?: 0
                    themeWhiteColor11GetValue = ViewDataBinding.safeUnbox(themeWhiteColor11 != null ? themeWhiteColor11.getValue() : null);
            }
            if ((dirtyFlags & 0x6400000L) != 0) {
                    // read theme.cameraIconSvg
                    LiveData<Drawable> themeCameraIconSvg = null;
                    if ((theme) != null) {
                        themeCameraIconSvg = theme.getCameraIconSvg();
                    }
                    updateLiveDataRegistration(22, themeCameraIconSvg);

                    if (themeCameraIconSvg != null) {
                        // read theme.cameraIconSvg.getValue()
                        themeCameraIconSvgGetValue = themeCameraIconSvg.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800000L) != 0) {
                    // read theme.deleteForeverDrawable
                    LiveData<Drawable> themeDeleteForeverDrawable = null;
                    if ((theme) != null) {
                        themeDeleteForeverDrawable = theme.getDeleteForeverDrawable();
                    }
                    updateLiveDataRegistration(23, themeDeleteForeverDrawable);

                    if (themeDeleteForeverDrawable != null) {
                        // read theme.deleteForeverDrawable.getValue()
                        themeDeleteForeverDrawableGetValue = themeDeleteForeverDrawable.getValue();
                    }
            }
        }
        // Guarded by bit 6 with 24 and 26, the same mask that computed
        // viewModelStartTimeGetValueToDate, so the text never comes from the null default of a
        // skipped block.
        if ((dirtyFlags & 0x5000040L) != 0) {
            TextViewBindingAdapter.setText(this.startDateView, viewModelStartTimeGetValueToDate);
        }
        // TextViewBindingAdapter.setTextSize applies the value in pixels, which matches
        // getDimension returning pixels.
        if ((dirtyFlags & 0x6080000L) != 0) {
            TextViewBindingAdapter.setTextSize(this.startDateView, themeTextScaleGetValueDimenNrEditTime);
            TextViewBindingAdapter.setTextSize(this.contentInput, themeTextScaleGetValueDimenNrEditEtContent);
            TextViewBindingAdapter.setTextSize(this.titleInput, themeTextScaleGetValueDimenNrEditEtTitle);
            TextViewBindingAdapter.setTextSize(this.endDateView, themeTextScaleGetValueDimenNrEditTime1);
        }
        // One theme color serves both date views, so they change together on bit 7.
        if ((dirtyFlags & 0x6000080L) != 0) {
            this.startDateView.setTextColor(themeIconGrayGetValue);
            this.endDateView.setTextColor(themeIconGrayGetValue);
        }
        if ((dirtyFlags & 0x5000008L) != 0) {
            // The active state of calendarSwitch follows view model bit 3, while its image follows
            // theme bit 2. Either can change without the other.
            BindingAdapters.setActive(this.calendarSwitch, viewModelCalendarStateGetValue);
        }
        // Keyed to the theme bit only, so a calendarState change leaves the image as it is.
        if ((dirtyFlags & 0x6000004L) != 0) {
            BindingAdapters.setImage(this.calendarSwitch, themeRedactCalendarTagIdGetValue);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            // setImageTintList exists from API 21; on older devices the tint is skipped and the
            // button keeps its drawable's own colors.
            if(getBuildSdkInt() >= 21) {

                this.removeImageButton.setImageTintList(Converters.convertColorToColorStateList(themePureBlack4GetValue));
            }
        }
        // Hint color (bit 13) and text color (bit 12) are separate theme values, so the inputs can
        // show placeholder text in a different color from typed text.
        if ((dirtyFlags & 0x6002000L) != 0) {
            this.contentInput.setHintTextColor(themeTextGrayGetValue);
            this.titleInput.setHintTextColor(themeTextGrayGetValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            this.contentInput.setTextColor(themeAccTxtHint2GetValue);
            this.titleInput.setTextColor(themeAccTxtHint2GetValue);
        }
        // One pureBlack14 value drives both the close button tint and the title text color.
        if ((dirtyFlags & 0x6000002L) != 0) {
            if(getBuildSdkInt() >= 21) {

                this.closeButton.setImageTintList(Converters.convertColorToColorStateList(themePureBlack14GetValue));
            }

            this.pageTitle.setTextColor(themePureBlack14GetValue);
        }
        // ImageViewBindingAdapter.setImageDrawable accepts the null default, leaving the button
        // without an image when the theme lacks this drawable.
        if ((dirtyFlags & 0x6800000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.deleteButton, themeDeleteForeverDrawableGetValue);
        }
        // The alarmSwitch image and active state are written under separate masks, so each updates
        // independently.
        if ((dirtyFlags & 0x6004000L) != 0) {
            BindingAdapters.setImage(this.alarmSwitch, themeRedactRingIdGetValue);
        }
        if ((dirtyFlags & 0x5000200L) != 0) {
            BindingAdapters.setActive(this.alarmSwitch, viewModelAlarmStateGetValue);
        }
        // The save button image depends on the theme alone; no view-model value reaches it.
        if ((dirtyFlags & 0x6020000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.saveButton, themeSaveSvgGetValue);
        }
        // setDrawableTop places the theme drawable above the button text, the same way
        // galleryButton and cameraButton are filled further down.
        if ((dirtyFlags & 0x6100000L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.voiceButton, themeCommentVoiceSvgGetValue);
        }
        // One editRecordBtnTxt color is shared by the three media buttons, whose top drawables
        // come from three separate theme bits.
        if ((dirtyFlags & 0x6040000L) != 0) {
            this.voiceButton.setTextColor(themeEditRecordBtnTxtGetValue);
            this.galleryButton.setTextColor(themeEditRecordBtnTxtGetValue);
            this.cameraButton.setTextColor(themeEditRecordBtnTxtGetValue);
        }
        // Converters.convertColorToDrawable wraps the int color in a ColorDrawable, so a color of
        // 0 gives a transparent background.
        if ((dirtyFlags & 0x6000001L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeKeyTextTintGetValue));
        }
        // The same gray5Third drawable conversion is made three times, so each view gets its own
        // drawable instance.
        if ((dirtyFlags & 0x6010000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(themeGray5ThirdGetValue));
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(themeGray5ThirdGetValue));
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(themeGray5ThirdGetValue));
        }
        // Background of mboundView17, refreshed only through bit 4 or a full theme change.
        if ((dirtyFlags & 0x6000010L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(themeWhiteColor12GetValue));
        }
        // Background of mboundView8, refreshed only through bit 10 or a full theme change.
        if ((dirtyFlags & 0x6000400L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themePureBlack15GetValue));
        }
        // Unlike the other backgrounds, spinnerView takes a theme drawable directly rather than a
        // color.
        if ((dirtyFlags & 0x6000100L) != 0) {
            ViewBindingAdapter.setBackground(this.spinnerView, themeSpinnerWithTagGetValue);
        }
        // Background of scrollView, refreshed only through bit 21 or a full theme change.
        if ((dirtyFlags & 0x6200000L) != 0) {
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(themeWhiteColor11GetValue));
        }
        // Gallery button icon, set from the drawable read under bit 15.
        if ((dirtyFlags & 0x6008000L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.galleryButton, themeImgIconSvgGetValue);
        }
        // Shares mask 0x5000020 with the block that formatted viewModelEndTimeGetValueToTime.
        if ((dirtyFlags & 0x5000020L) != 0) {
            TextViewBindingAdapter.setText(this.endDateView, viewModelEndTimeGetValueToTime);
        }
        // Last write of the pass. The camera icon updates only when bit 22, 25 or 26 was set in
        // the snapshot.
        if ((dirtyFlags & 0x6400000L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.cameraButton, themeCameraIconSvgGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme.keyTextTint
        flag 1 (0x2L): theme.pureBlack14
        flag 2 (0x4L): theme.redactCalendarTagId
        flag 3 (0x8L): viewModel.calendarState
        flag 4 (0x10L): theme.whiteColor12
        flag 5 (0x20L): viewModel.endTime
        flag 6 (0x40L): viewModel.startTime
        flag 7 (0x80L): theme.iconGray
        flag 8 (0x100L): theme.spinnerWithTag
        flag 9 (0x200L): viewModel.alarmState
        flag 10 (0x400L): theme.pureBlack15
        flag 11 (0x800L): theme.pureBlack4
        flag 12 (0x1000L): theme.accTxtHint2
        flag 13 (0x2000L): theme.textGray
        flag 14 (0x4000L): theme.redactRingId
        flag 15 (0x8000L): theme.imgIconSvg
        flag 16 (0x10000L): theme.gray5Third
        flag 17 (0x20000L): theme.saveSvg
        flag 18 (0x40000L): theme.editRecordBtnTxt
        flag 19 (0x80000L): theme.textScale
        flag 20 (0x100000L): theme.commentVoiceSvg
        flag 21 (0x200000L): theme.whiteColor11
        flag 22 (0x400000L): theme.cameraIconSvg
        flag 23 (0x800000L): theme.deleteForeverDrawable
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): theme
        flag 26 (0x4000000L): invalidateAll
    flag mapping end*/
}
