/*
 * Binds one note item in a vertical list to a NoteBean and a ThemeViewModel, setting its text,
 * text colors and scaled text sizes. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and refreshes just the views whose bits are set. Each of the three theme LiveData values is
 * observed through a numbered registration slot (0 to 2), and onFieldChange uses that same slot
 * number to pick which bit to set. Bit 0x20 from invalidateAll matches every mask, so the first
 * pass sets every bound view.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import model.NoteBean;

import binding.BindingIds;

import com.alrelio.lyracss.note.R;

import app.theme.ThemeViewModel;

import util.DateFormatter;

public class ItemRecyclerViewVerticalBindingImpl extends ItemRecyclerViewVerticalBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; they take indexes 4 and 5 of the
        // bindings array, after the tagged views at 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bng, 4);
        sViewsWithIds.put(R.id.ll_item, 5);
    }
    /**
     * Pending work as bits: 0x1, 0x2 and 0x4 for the three theme LiveData values, 0x8 for a new
     * theme model, 0x10 for a new note, 0x20 for a full refresh. It starts as all ones, but the
     * constructor's invalidateAll replaces that with 0x20.
     */
    public long mDirtyFlags = -1L;

    public ItemRecyclerViewVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree into a six-slot array of views (indexes 0 to 5) that the other
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRecyclerViewVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of LiveData registration slots executeBindings uses; the indexes
        // must match what mapBindings filled, so index 0 is the root RelativeLayout and 4 and 5
        // are the id-only views.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings read to place these views in the array.
        this.textViewTitle.setTag(null);
        this.textViewTime.setTag(null);
        this.layoutRoot.setTag(null);
        this.textViewContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits, which loses nothing because 0x20
                // already falls inside every mask in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Returns true only for the two variable ids this layout declares; any other id changes
        // nothing and yields false.
        boolean variableSet = true;
        if (BindingIds.colorViewModel == variableId) {
            setColorViewModel((ThemeViewModel) variable);
        }
        else if (BindingIds.note == variableId) {
            setNote((NoteBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorViewModel(@Nullable ThemeViewModel ColorViewModel) {
        // The theme model is kept in mReminderViewModel, which executeBindings reads; null makes
        // the next pass drop all three LiveData registrations and fall back to color 0 and text
        // size 0.
        this.mReminderViewModel = ColorViewModel;
        synchronized(this) {
            // 0x8 falls inside the three theme masks (0x29, 0x2a, 0x2c) but not the note mask
            // 0x30.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.colorViewModel);
        super.requestRebind();
    }
    public void setNote(@Nullable NoteBean Note) {
        // Null is accepted: the next pass then gives the three text views null text and passes a
        // null date to DateFormatter.toShortDate.
        this.mViewModel = Note;
        synchronized(this) {
            // 0x10 triggers only the note branch (mask 0x30), leaving colors and sizes untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.note);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for getTextGray2,
        // 1 for getTitleBlack6, 2 for getScaleFactor; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSecondaryColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeScale((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePrimaryColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelGetTextGray2, int fieldId) {
        // Only a whole-value change (_all) counts; returning true makes the base class request a
        // rebind, and bit 0x1 later matches only mask 0x29, so only the title color is refreshed.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelGetTitleBlack6, int fieldId) {
        // Bit 0x2 matches only mask 0x2a, refreshing the text colors of textViewTime and
        // textViewContent.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScale(androidx.lifecycle.MutableLiveData<java.lang.Float> ColorViewModelGetScaleFactor, int fieldId) {
        // Bit 0x4 matches only mask 0x2c, recomputing all three text sizes.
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
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits that are kept for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals once, so the whole pass works from the same model
        // and note.
        ThemeViewModel colorViewModel = mReminderViewModel;
        NoteBean note = mViewModel;
        java.util.Date noteDate = null;
        int colorViewModelGetTextGray20 = 0;
        int colorViewModelGetTitleBlack60 = 0;
        float javaLangObjectNullColorViewModelGetScaleFactorTextViewTitleGetResourcesGetDimensionItemNoteTime = 0;
        float javaLangObjectNullColorViewModelGetScaleFactorTextViewTimeGetResourcesGetDimensionResultMargin = 0;
        float javaLangObjectNullColorViewModelGetScaleFactorTextViewContentGetResourcesGetDimensionItemNoteTitle = 0;
        java.lang.String noteContent = null;
        java.lang.String noteTitle = null;
        java.lang.String stringUtilsTrans = null;

        // 0x2f is the union of the three theme masks; each inner block re-reads its LiveData,
        // re-registers it in its slot and unwraps its value.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<java.lang.Integer> colorViewModelGetTextGray2 = null;
                java.lang.Integer colorViewModelGetTextGray2GetValue = null;

                if (colorViewModel != null) {
                    // read ColorViewModel.GetTextGray2()
                    colorViewModelGetTextGray2 = colorViewModel.getTextGray2();
                }
                // Registering even a null LiveData keeps slot 0 in step with the current model: a
                // new model's LiveData replaces the old observer, and null removes it.
                updateLiveDataRegistration(0, colorViewModelGetTextGray2);

                if (colorViewModelGetTextGray2 != null) {
                    // read ColorViewModel.GetTextGray2().getValue()
                    colorViewModelGetTextGray2GetValue = colorViewModelGetTextGray2.getValue();
                }

                // A LiveData with no value yet leaves the color at 0, which as an ARGB int is
                // fully transparent.
                if (colorViewModelGetTextGray2GetValue != null) {
                    colorViewModelGetTextGray20 = colorViewModelGetTextGray2GetValue;
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<java.lang.Integer> colorViewModelGetTitleBlack6 = null;
                java.lang.Integer colorViewModelGetTitleBlack6GetValue = null;

                if (colorViewModel != null) {
                    // read ColorViewModel.GetTitleBlack6()
                    colorViewModelGetTitleBlack6 = colorViewModel.getTitleBlack6();
                }
                updateLiveDataRegistration(1, colorViewModelGetTitleBlack6);

                if (colorViewModelGetTitleBlack6 != null) {
                    // read ColorViewModel.GetTitleBlack6().getValue()
                    colorViewModelGetTitleBlack6GetValue = colorViewModelGetTitleBlack6.getValue();
                }

                if (colorViewModelGetTitleBlack6GetValue != null) {
                    colorViewModelGetTitleBlack60 = colorViewModelGetTitleBlack6GetValue;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<java.lang.Float> colorViewModelGetScaleFactor = null;

                if (colorViewModel != null) {
                    // read ColorViewModel.GetScaleFactor()
                    colorViewModelGetScaleFactor = colorViewModel.getScaleFactor();
                }
                updateLiveDataRegistration(2, colorViewModelGetScaleFactor);

                // safeUnbox turns a missing scale factor into 0f, which makes all three text sizes
                // below 0.
                float floatColorViewModelScaleFactorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorViewModelGetScaleFactor != null ? colorViewModelGetScaleFactor.getValue() : null);
                // text sizes are the dimension resources scaled by the theme's factor
                javaLangObjectNullColorViewModelGetScaleFactorTextViewTitleGetResourcesGetDimensionItemNoteTime = textViewTitle.getResources().getDimension(R.dimen.item_note_time) * floatColorViewModelScaleFactorGetValue;
                // getDimension returns pixels, so a 40 px dimension with factor 1.5 gives 60 px;
                // textViewTitle is paired with item_note_time, textViewTime with result_margin and
                // textViewContent with item_note_title.
                javaLangObjectNullColorViewModelGetScaleFactorTextViewTimeGetResourcesGetDimensionResultMargin = textViewTime.getResources().getDimension(R.dimen.result_margin) * floatColorViewModelScaleFactorGetValue;
                javaLangObjectNullColorViewModelGetScaleFactorTextViewContentGetResourcesGetDimensionItemNoteTitle = floatColorViewModelScaleFactorGetValue * textViewContent.getResources().getDimension(R.dimen.item_note_title);
            }
        }
        // Runs for a new note (0x10) or a full refresh (0x20); with a null note the content, title
        // and date all stay null.
        if ((dirtyFlags & 0x30L) != 0) {
                if (note != null) {
                    noteContent = note.getContent();
                    noteTitle = note.getTitle();
                    noteDate = note.getDate();
                }
                // The formatter is called even when the note or its date is null, so its null
                // handling decides what the title view shows.
                stringUtilsTrans = DateFormatter.toShortDate(noteDate);
        }
        // Each write block below uses the same mask as the block that computed its value, so a
        // view is only touched when one of its inputs changed.
        if ((dirtyFlags & 0x29L) != 0) {
                this.textViewTitle.setTextColor(colorViewModelGetTextGray20);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                // TextViewBindingAdapter.setTextSize applies the float as a pixel size, matching
                // the pixel values from getDimension.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textViewTitle, javaLangObjectNullColorViewModelGetScaleFactorTextViewTitleGetResourcesGetDimensionItemNoteTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textViewTime, javaLangObjectNullColorViewModelGetScaleFactorTextViewTimeGetResourcesGetDimensionResultMargin);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textViewContent, javaLangObjectNullColorViewModelGetScaleFactorTextViewContentGetResourcesGetDimensionItemNoteTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // textViewTitle receives the formatted date, textViewTime the note content and
                // textViewContent the note title; the adapter call skips the write when the text
                // is unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, stringUtilsTrans);
                this.textViewTime.setText(noteContent);
                this.textViewContent.setText(noteTitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // Both views share the getTitleBlack6 color, so one change in slot 1 refreshes two
                // views.
                this.textViewTime.setTextColor(colorViewModelGetTitleBlack60);
                this.textViewContent.setTextColor(colorViewModelGetTitleBlack60);
        }
    }
}
