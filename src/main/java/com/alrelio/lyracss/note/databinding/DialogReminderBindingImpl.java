/*
 * Keeps the reminder dialog's time text and its two reminder choices in step with three LiveData
 * fields of the view model. Every change first sets bits in mDirtyFlags: onFieldChange sets the
 * bit of the LiveData that fired, setViewModel sets the model bit and invalidateAll the full bit,
 * and each then asks for a rebind. executeBindings takes and clears the flags, re-reads only the
 * affected LiveData, registers each again in its slot, and writes the new values to the views.
 */
package com.alrelio.lyracss.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import binding.BindingIds;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.viewmodel.NoteReminderRecordViewModel;

import app.theme.ThemeViewModel;
import util.DateFormatter;

import java.util.Date;

/**
 * Binds the reminder dialog to the record view model: tvTime shows viewModel.endTime, and the
 * clock and calendar choices are activated by viewModel.alarmState and viewModel.calendarState. Each
 * LiveData owns one dirty bit; 0x8 marks a new view model and 0x10 a full invalidation. The theme
 * variable is only kept.
 */
public class DialogReminderBindingImpl extends DialogReminderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression take slots 4 to 6, after the tagged views 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public DialogReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the tagged views and the views with ids and fills an array of 7, with
        // the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the slots: 1 tvTime, 2 clockreminder, 3 calendarreminder, 4 time, 5
     * cancel and 6 confirm.
     */
    public DialogReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData slots: 0 endTime, 1 alarmState, 2 calendarState.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            );
        // The views that carry expressions were found by their binding tags; those tags are
        // cleared once the views are mapped.
        this.calendarreminder.setTag(null);
        this.clockreminder.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // The first pass reads all three values; with no view model yet, safeUnbox of null gives
        // false, so both choices show as not activated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both known ids return true; any other id returns false and changes nothing.
        if (BindingIds.viewModel == variableId) {
            setViewModel((NoteReminderRecordViewModel) variable);
        }
        else if (BindingIds.theme == variableId) {
            setTheme((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoteReminderRecordViewModel ViewModel) {
        // 0x8 is in every mask, so a new view model re-reads and re-registers all three LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, so a model change that comes together with a LiveData
            // change loses neither.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells listeners of the binding's viewModel property; requestRebind
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeViewModel Theme) {
        // No expression reads the theme, so it is stored without a rebind.
        this.mTheme = Theme;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // cases 0, 1 and 2 must stay in step with those three registrations.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelAlarmState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCalendarState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelEndTime, int fieldId) {
        // A LiveData change arrives with fieldId _all; only then is bit 0x1 set and true returned,
        // which makes ViewDataBinding request a rebind. The two handlers below do the same with
        // 0x2 and 0x4.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAlarmState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCalendarState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCalendarState, int fieldId) {
        if (fieldId == BindingIds._all) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a LiveData change during this
            // pass sets bits for the next one.
            mDirtyFlags = 0;
        }
        NoteReminderRecordViewModel viewModel = mViewModel;
        String viewModelEndTimeGetValueToTime = null;
        boolean viewModelAlarmStateGetValue = false;
        boolean viewModelCalendarStateGetValue = false;

        // 0x1f covers every bit; each inner mask combines one LiveData bit with the model bit 0x8
        // and the full bit 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: if only endTime fired, the flags are 0x1; 0x1 & 0x19 is nonzero, so the
            // time is read again, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so both choices are left
            // untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.endTime
                    LiveData<Date> viewModelEndTime = null;
                    // read viewModel.endTime.getValue()
                    Date viewModelEndTimeGetValue = null;
                    if ((viewModel) != null) {
                        viewModelEndTime = viewModel.getEndTime();
                    }
                    // Registration happens before the read; passing null releases slot 0, so a
                    // cleared view model stops updating the text.
                    updateLiveDataRegistration(0, viewModelEndTime);

                    // With no model or no value yet, the date stays null, and toTime receives that
                    // null.
                    if (viewModelEndTime != null) {
                        viewModelEndTimeGetValue = viewModelEndTime.getValue();
                    }
                    // read DateFormatter.getInstance().toTime(viewModel.endTime.getValue())
                    viewModelEndTimeGetValueToTime = DateFormatter.getInstance().toTime(viewModelEndTimeGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.alarmState
                    LiveData<Boolean> viewModelAlarmState = null;
                    if ((viewModel) != null) {
                        viewModelAlarmState = viewModel.getAlarmState();
                    }
                    // Slot 1 must match case 1 in onFieldChange; the value is then unboxed with
                    // null read as false, so an unset alarmState shows the clock choice as not
                    // activated.
                    updateLiveDataRegistration(1, viewModelAlarmState);

                    // read viewModel.alarmState.getValue()
                    viewModelAlarmStateGetValue = ViewDataBinding.safeUnbox(viewModelAlarmState != null ? viewModelAlarmState.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.calendarState
                    LiveData<Boolean> viewModelCalendarState = null;
                    if ((viewModel) != null) {
                        viewModelCalendarState = viewModel.getCalendarState();
                    }
                    // Slot 2 does the same for calendarState and calendarreminder.
                    updateLiveDataRegistration(2, viewModelCalendarState);

                    // read viewModel.calendarState.getValue()
                    viewModelCalendarStateGetValue = ViewDataBinding.safeUnbox(viewModelCalendarState != null ? viewModelCalendarState.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The writes use the same masks as the reads, so each view is set only when its value
            // was read again above and never from a default local.
            TextViewBindingAdapter.setText(this.tvTime, viewModelEndTimeGetValueToTime);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setActivated changes the view's activated state, which state-list drawables or
            // colors in the layout can show.
            this.clockreminder.setActivated(viewModelAlarmStateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.calendarreminder.setActivated(viewModelCalendarStateGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endTime
        flag 1 (0x2L): viewModel.alarmState
        flag 2 (0x4L): viewModel.calendarState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
