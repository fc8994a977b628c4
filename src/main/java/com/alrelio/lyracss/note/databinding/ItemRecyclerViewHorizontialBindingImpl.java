/*
 * Binds one horizontal reminder list item from two sources: a ThemeViewModel whose LiveData supply
 * colors, drawables, heights and a text scale, and a ReminderBean that supplies title, content,
 * end date, and checked and pinned state. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads only the sources whose bits are set, and writes the results into the views.
 * Each local field id 0–15 owns bit 1<<id, the theme variable owns 0x10000, the bean's single
 * properties own 0x20000–0x200000, and 0x400000 forces everything. The constructor ends with
 * invalidateAll so that the first pass fills every view.
 */
package com.alrelio.lyracss.note.databinding;

import binding.BindingIds;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.theme.ThemeViewModel;

import adapters.BindingAdapters;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.beans.ReminderBean;
import com.daimajia.swipe.SwipeLayout;

import java.util.Date;

import util.DateFormatter;

public class ItemRecyclerViewHorizontialBindingImpl extends ItemRecyclerViewHorizontialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are given the fixed slots 12–14 so that
        // mapBindings still puts them in the bindings array. sIncludes is null because this layout
        // includes no other layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.ll_item, 13);
        sViewsWithIds.put(R.id.ll_title, 14);
    }
    // one bit per observed field and variable; bit 0x400000 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView imageViewLeft;
    @NonNull
    public final ImageView imageViewRight;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView textViewDetail;

    public ItemRecyclerViewHorizontialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 15-slot array. Slot 0 is the root
        // SwipeLayout, slots 1–11 are the views with bindings, and slots 12–14 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemRecyclerViewHorizontialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots, ids 0–15, that updateRegistration and
        // updateLiveDataRegistration use below. The casts must follow the order of the superclass
        // constructor's view parameters.
        super(bindingComponent, root, 16
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (SwipeLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it, so
        // the views do not keep binding tags.
        this.layoutBackground.setTag(null);
        this.textViewContent.setTag(null);
        this.imageViewIcon.setTag(null);
        this.imageViewLeft = (ImageView) bindings[10];
        this.imageViewLeft.setTag(null);
        this.imageViewRight = (ImageView) bindings[11];
        this.imageViewRight.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[2];
        this.layoutRoot.setTag(null);
        this.textViewDetail = (TextView) bindings[9];
        this.textViewDetail.setTag(null);
        this.layoutItem.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewTime.setTag(null);
        this.textViewLabel.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // This call comes last because the pass it schedules writes to every view field assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // 0x400000, so this bit alone reruns each read and each write.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a single bean-property bit set by
            // onChangeBean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two known ones return false and change nothing. A known id with an
        // object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BindingIds.themeViewModel == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        }
        else if (BindingIds.reminderBean == variableId) {
            setReminderBean((ReminderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable ThemeViewModel ThemeViewModel) {
        // The model itself is not registered as observable. Its LiveData are registered in
        // executeBindings, and bit 0x10000 appears in every theme mask, so the next pass rereads
        // all theme values from the new model.
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BindingIds.themeViewModel);
        super.requestRebind();
    }
    public void setReminderBean(@Nullable ReminderBean ReminderBean) {
        // Observes the bean under local id 11 and drops the listener on any previous bean, so
        // property changes arrive as onFieldChange case 11.
        updateRegistration(11, ReminderBean);
        this.mReminderBean = ReminderBean;
        synchronized(this) {
            // 0x800 is the same bit that onChangeBean sets for a whole-object change. Because it
            // is in every bean mask, all five properties are reread.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingIds.reminderBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given when the source was registered. Ids 0–10 and 12–15 are the
        // theme LiveData registered in executeBindings, and 11 is the bean. Returning true makes
        // ViewDataBinding schedule a rebind, while false drops the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeSwipeFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSizeLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeTextColorA((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTextColorB((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeAlarmFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVisibilityFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDateColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeIconFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeTintColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeBean((com.alrelio.lyracss.note.beans.ReminderBean) object, fieldId);
            case 12 :
                return onChangeRepeatFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeTextScale((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 14 :
                return onChangeTitleFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeStateFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        // Only the whole-value change id counts for a LiveData. It sets bit 1<<localFieldId, which
        // is 0x1 for id 0; each handler below follows the same pattern.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSwipeFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSizeLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColorA(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColorB(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAlarmFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibilityFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDateColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTintColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBean(com.alrelio.lyracss.note.beans.ReminderBean ReminderBean, int fieldId) {
        // Each property id maps to its own bit so that only the views depending on that property
        // are rewritten. A property id not listed returns false and causes no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BindingIds.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.endDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.pinned) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRepeatFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextScale(androidx.lifecycle.MutableLiveData<java.lang.Float> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step. A callback that fires during this
        // pass sets bits in the fresh mDirtyFlags and triggers another pass, so its change is not
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel themeViewModel = mThemeViewModel;
        ReminderBean reminderBean = mReminderBean;
        // Defaults of 0, null and false reach a view only when its source is missing, because each
        // write below is guarded by the same mask as the read that computes its value.
        int gray5Alt = 0;
        Drawable redactTimeSvg = null;
        int pureBlack4 = 0;
        int reminderContentTxt = 0;
        int btnDue = 0;
        int finishSelector = 0;
        int redactRing = 0;
        int whiteColor2 = 0;
        int btnOverDue = 0;
        int btnFrameWhite = 0;
        int reminderDateTxt = 0;
        int remLabelHeight = 0;
        float contentTextSize = 0f;
        float titleTextSize = 0f;
        float timeTextSize = 0f;
        float detailTextSize = 0f;
        float labelTextSize = 0f;
        float dateTextSize = 0f;
        int btnFinish = 0;
        int redactCalendarTag = 0;
        boolean reminderBeanChecked = false;
        String reminderBeanTitle = null;
        String reminderBeanContent = null;
        boolean reminderBeanPinned = false;
        Date reminderBeanEndDate = null;
        String formattedEndDate = null;

        // 0x41f7ff covers a full rebind, the theme variable and the fifteen theme LiveData bits
        // 0–10 and 12–15, and leaves out bean bit 11. Each inner mask is 0x410000 plus one field
        // bit. One LiveData change therefore rereads only that value, while a new model or a full
        // rebind rereads all of them.
        if ((dirtyFlags & 0x41f7ffL) != 0) {
            if ((dirtyFlags & 0x410001L) != 0) {
                // read theme.gray5Alt
                LiveData<Integer> gray5AltData = themeViewModel != null ? themeViewModel.getGray5Alt() : null;
                // Moves the observer in slot 0 onto the current LiveData, dropping the old one
                // when the model changed. Passing null unregisters the slot, and later value
                // changes arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, gray5AltData);
                // safeUnbox turns null into 0, so a missing model, LiveData or value yields color
                // 0.
                gray5Alt = ViewDataBinding.safeUnbox(gray5AltData != null ? gray5AltData.getValue() : null);
            }
            if ((dirtyFlags & 0x410002L) != 0) {
                // read theme.redactTimeSvg
                LiveData<Drawable> redactTimeSvgData = themeViewModel != null ? themeViewModel.getRedactTimeSvg() : null;
                updateLiveDataRegistration(1, redactTimeSvgData);
                // A Drawable is not unboxed, so a missing value stays null and setDrawableLeft
                // later receives null.
                redactTimeSvg = redactTimeSvgData != null ? redactTimeSvgData.getValue() : null;
            }
            if ((dirtyFlags & 0x410004L) != 0) {
                // read theme.pureBlack4
                LiveData<Integer> pureBlack4Data = themeViewModel != null ? themeViewModel.getPureBlack4() : null;
                updateLiveDataRegistration(2, pureBlack4Data);
                pureBlack4 = ViewDataBinding.safeUnbox(pureBlack4Data != null ? pureBlack4Data.getValue() : null);
            }
            if ((dirtyFlags & 0x410008L) != 0) {
                // read theme.reminderContentTxt
                LiveData<Integer> reminderContentTxtData = themeViewModel != null ? themeViewModel.getReminderContentTxt() : null;
                updateLiveDataRegistration(3, reminderContentTxtData);
                reminderContentTxt = ViewDataBinding.safeUnbox(reminderContentTxtData != null ? reminderContentTxtData.getValue() : null);
            }
            if ((dirtyFlags & 0x410010L) != 0) {
                // read theme.btnDue
                LiveData<Integer> btnDueData = themeViewModel != null ? themeViewModel.getBtnDue() : null;
                updateLiveDataRegistration(4, btnDueData);
                btnDue = ViewDataBinding.safeUnbox(btnDueData != null ? btnDueData.getValue() : null);
            }
            if ((dirtyFlags & 0x410020L) != 0) {
                // read theme.finishSelector
                LiveData<Integer> finishSelectorData = themeViewModel != null ? themeViewModel.getFinishSelector() : null;
                updateLiveDataRegistration(5, finishSelectorData);
                finishSelector = ViewDataBinding.safeUnbox(finishSelectorData != null ? finishSelectorData.getValue() : null);
            }
            if ((dirtyFlags & 0x410040L) != 0) {
                // read theme.redactRing
                LiveData<Integer> redactRingData = themeViewModel != null ? themeViewModel.getRedactRingActivated() : null;
                updateLiveDataRegistration(6, redactRingData);
                redactRing = ViewDataBinding.safeUnbox(redactRingData != null ? redactRingData.getValue() : null);
            }
            if ((dirtyFlags & 0x410080L) != 0) {
                // read theme.whiteColor2
                LiveData<Integer> whiteColor2Data = themeViewModel != null ? themeViewModel.getWhiteColor2() : null;
                updateLiveDataRegistration(7, whiteColor2Data);
                whiteColor2 = ViewDataBinding.safeUnbox(whiteColor2Data != null ? whiteColor2Data.getValue() : null);
            }
            if ((dirtyFlags & 0x410100L) != 0) {
                // read theme.btnOverDue
                LiveData<Integer> btnOverDueData = themeViewModel != null ? themeViewModel.getBtnOverDue() : null;
                updateLiveDataRegistration(8, btnOverDueData);
                btnOverDue = ViewDataBinding.safeUnbox(btnOverDueData != null ? btnOverDueData.getValue() : null);
            }
            if ((dirtyFlags & 0x410200L) != 0) {
                // read theme.btnFrameWhite
                LiveData<Integer> btnFrameWhiteData = themeViewModel != null ? themeViewModel.getBtnFrameWhite() : null;
                updateLiveDataRegistration(9, btnFrameWhiteData);
                btnFrameWhite = ViewDataBinding.safeUnbox(btnFrameWhiteData != null ? btnFrameWhiteData.getValue() : null);
            }
            if ((dirtyFlags & 0x410400L) != 0) {
                // read theme.reminderDateTxt
                LiveData<Integer> reminderDateTxtData = themeViewModel != null ? themeViewModel.getReminderDateTxt() : null;
                updateLiveDataRegistration(10, reminderDateTxtData);
                reminderDateTxt = ViewDataBinding.safeUnbox(reminderDateTxtData != null ? reminderDateTxtData.getValue() : null);
            }
            if ((dirtyFlags & 0x411000L) != 0) {
                // read theme.remLabelHeight
                LiveData<Integer> remLabelHeightData = themeViewModel != null ? themeViewModel.getRemLabelHeight() : null;
                updateLiveDataRegistration(12, remLabelHeightData);
                remLabelHeight = ViewDataBinding.safeUnbox(remLabelHeightData != null ? remLabelHeightData.getValue() : null);
            }
            if ((dirtyFlags & 0x412000L) != 0) {
                // read theme.scaleFactor
                LiveData<Float> scaleFactorData = themeViewModel != null ? themeViewModel.getScaleFactor() : null;
                updateLiveDataRegistration(13, scaleFactorData);
                // A null scale unboxes to 0f, which makes all six text sizes below 0.
                float scaleFactor = ViewDataBinding.safeUnbox(scaleFactorData != null ? scaleFactorData.getValue() : null);
                // text sizes are the dimension resources scaled by theme.scaleFactor
                contentTextSize = this.textViewContent.getResources().getDimension(R.dimen.result_margin) * scaleFactor;
                titleTextSize = this.textViewTitle.getResources().getDimension(R.dimen.item_rem_title) * scaleFactor;
                // Time, label and date all scale the same dimension, rem_tvsize_label, so the
                // three labels always get equal sizes.
                timeTextSize = this.textViewTime.getResources().getDimension(R.dimen.rem_tvsize_label) * scaleFactor;
                detailTextSize = this.textViewDetail.getResources().getDimension(R.dimen.item_rem_time) * scaleFactor;
                labelTextSize = this.textViewLabel.getResources().getDimension(R.dimen.rem_tvsize_label) * scaleFactor;
                dateTextSize = scaleFactor * this.textViewDate.getResources().getDimension(R.dimen.rem_tvsize_label);
            }
            if ((dirtyFlags & 0x414000L) != 0) {
                // read theme.btnFinish
                LiveData<Integer> btnFinishData = themeViewModel != null ? themeViewModel.getBtnFinish() : null;
                updateLiveDataRegistration(14, btnFinishData);
                btnFinish = ViewDataBinding.safeUnbox(btnFinishData != null ? btnFinishData.getValue() : null);
            }
            if ((dirtyFlags & 0x418000L) != 0) {
                // read theme.redactCalendarTag
                LiveData<Integer> redactCalendarTagData = themeViewModel != null ? themeViewModel.getRedactCalendarTag() : null;
                updateLiveDataRegistration(15, redactCalendarTagData);
                redactCalendarTag = ViewDataBinding.safeUnbox(redactCalendarTagData != null ? redactCalendarTagData.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x7e0800L) != 0) {
                // A property is read only when its own bit, bean bit 0x800 or 0x400000 is set and
                // the bean is non-null. For example, if only 0x200000 (pinned) is set, the block
                // is entered through 0x7e0800 and pinned is read through 0x600800. The other reads
                // keep their defaults, and their writes at 524, 533, 545 and 557 are skipped by
                // the same masks. With a null bean and 0x800 set, null texts and false states are
                // written.
                reminderBeanChecked = (((dirtyFlags & 0x500800L) != 0) && (reminderBean) != null) ? reminderBean.isChecked() : reminderBeanChecked;
                reminderBeanTitle = (((dirtyFlags & 0x420800L) != 0) && (reminderBean) != null) ? reminderBean.getTitle() : reminderBeanTitle;
                reminderBeanContent = (((dirtyFlags & 0x440800L) != 0) && (reminderBean) != null) ? reminderBean.getContent() : reminderBeanContent;
                reminderBeanPinned = (((dirtyFlags & 0x600800L) != 0) && (reminderBean) != null) ? reminderBean.isPinned() : reminderBeanPinned;
                reminderBeanEndDate = (((dirtyFlags & 0x480800L) != 0) && (reminderBean) != null) ? reminderBean.getEndDate() : reminderBeanEndDate;
        }
        if ((dirtyFlags & 0x480800L) != 0) {
            // When getInstance returns null, formattedEndDate stays null and the detail text is
            // set to null. With a null bean, the formatter receives a null date.
            DateFormatter dateFormatter = DateFormatter.getInstance();
            if (dateFormatter != null) {
                formattedEndDate = dateFormatter.format(reminderBeanEndDate);
            }
        }
        if ((dirtyFlags & 0x410001L) != 0) {
            // Each write uses the mask of the value it applies, so a view is touched only when
            // that input changed. The color int is converted to a drawable for the background.
            ViewBindingAdapter.setBackground(this.layoutBackground, Converters.convertColorToDrawable(gray5Alt));
        }
        if ((dirtyFlags & 0x410008L) != 0) {
            this.textViewContent.setTextColor(reminderContentTxt);
        }
        if ((dirtyFlags & 0x412000L) != 0) {
            TextViewBindingAdapter.setTextSize(this.textViewContent, contentTextSize);
            TextViewBindingAdapter.setTextSize(this.textViewDetail, detailTextSize);
            TextViewBindingAdapter.setTextSize(this.textViewTitle, titleTextSize);
            TextViewBindingAdapter.setTextSize(this.textViewDate, dateTextSize);
            TextViewBindingAdapter.setTextSize(this.textViewTime, timeTextSize);
            TextViewBindingAdapter.setTextSize(this.textViewLabel, labelTextSize);
        }
        if ((dirtyFlags & 0x440800L) != 0) {
            TextViewBindingAdapter.setText(this.textViewContent, reminderBeanContent);
        }
        if ((dirtyFlags & 0x410020L) != 0) {
            BindingAdapters.setImage(this.imageViewIcon, finishSelector);
        }
        if ((dirtyFlags & 0x410040L) != 0) {
            // imageViewLeft has two independent bindings, its image from slot 6 and its selected
            // state from checked. Toggling checked therefore does not reload the image.
            BindingAdapters.setImage(this.imageViewLeft, redactRing);
        }
        if ((dirtyFlags & 0x500800L) != 0) {
            BindingAdapters.setSelected(this.imageViewLeft, reminderBeanChecked);
        }
        if ((dirtyFlags & 0x418000L) != 0) {
            // imageViewRight follows the same pattern, with its image from slot 15 and its
            // selected state from pinned.
            BindingAdapters.setImage(this.imageViewRight, redactCalendarTag);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            BindingAdapters.setSelected(this.imageViewRight, reminderBeanPinned);
        }
        if ((dirtyFlags & 0x410200L) != 0) {
            BindingAdapters.setBackground(this.layoutRoot, btnFrameWhite);
        }
        if ((dirtyFlags & 0x480800L) != 0) {
            // textViewDetail takes input from four independent masks: its text from the end date,
            // its color from slot 10, its left drawable from slot 1, and its size from the scale.
            TextViewBindingAdapter.setText(this.textViewDetail, formattedEndDate);
        }
        if ((dirtyFlags & 0x410400L) != 0) {
            this.textViewDetail.setTextColor(reminderDateTxt);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.textViewDetail, redactTimeSvg);
        }
        if ((dirtyFlags & 0x410004L) != 0) {
            this.textViewTitle.setTextColor(pureBlack4);
        }
        if ((dirtyFlags & 0x420800L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, reminderBeanTitle);
        }
        if ((dirtyFlags & 0x411000L) != 0) {
            // The three label views share their height (slot 12) and text color (slot 7), while
            // each gets its own background below: date from slot 14, time from slot 8 and label
            // from slot 4.
            BindingAdapters.setHeight(this.textViewDate, remLabelHeight);
            BindingAdapters.setHeight(this.textViewTime, remLabelHeight);
            BindingAdapters.setHeight(this.textViewLabel, remLabelHeight);
        }
        if ((dirtyFlags & 0x410080L) != 0) {
            this.textViewDate.setTextColor(whiteColor2);
            this.textViewTime.setTextColor(whiteColor2);
            this.textViewLabel.setTextColor(whiteColor2);
        }
        if ((dirtyFlags & 0x414000L) != 0) {
            BindingAdapters.setBackground(this.textViewDate, btnFinish);
        }
        if ((dirtyFlags & 0x410100L) != 0) {
            BindingAdapters.setBackground(this.textViewTime, btnOverDue);
        }
        if ((dirtyFlags & 0x410010L) != 0) {
            BindingAdapters.setBackground(this.textViewLabel, btnDue);
        }
    }

}
