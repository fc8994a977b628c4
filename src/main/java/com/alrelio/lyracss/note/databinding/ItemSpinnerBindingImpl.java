/*
 * Binds the item_spinner layout to a ThemeViewModel: three theme LiveData colors set the
 * background of a plain view, the text color of label and the background of rootLayout. Setting
 * the model or a LiveData change only sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the bits and refreshes the views whose masks match.
 * Registration slots 0, 1 and 2 hold getGray5Second, getPureBlack12 and getWhiteColor8, and
 * onFieldChange maps those slot numbers to bits 0x1, 0x2 and 0x4.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import binding.BindingIds;

import app.theme.ThemeViewModel;

public class ItemSpinnerBindingImpl extends ItemSpinnerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds only the three tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x4 mark the three LiveData slots, 0x8 a new model and 0x10 a full refresh; the
     * all-ones start is replaced by 0x10 in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Index 2 of the bindings array; it has no typed field in the base class and only receives a
     * background color.
     */
    @NonNull
    public final android.view.View mboundView2;

    public ItemSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root RelativeLayout and index 1 the label, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Makes the first pass set all three colors even before any model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask (0x19, 0x1a, 0x1c), so overwriting the other bits
                // loses nothing.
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
        // Only BindingIds.colorViewModel is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BindingIds.colorViewModel == variableId) {
            setColorViewModel((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorViewModel(@Nullable ThemeViewModel ColorViewModel) {
        // Null is accepted; the next pass then unregisters all three LiveData slots and sets color
        // 0, giving transparent backgrounds and transparent text.
        this.mColorViewModel = ColorViewModel;
        synchronized(this) {
            // 0x8 lies in all three masks, so a new model refreshes every color.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.colorViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration calls in executeBindings; a
        // mismatch would set the wrong bit and refresh the wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundViewColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLayoutColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBackgroundViewColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelGetAccentColor, int fieldId) {
        // Bit 0x1 falls only in mask 0x19, the background of mboundView2; returning true makes the
        // base class schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelGetTitleGray, int fieldId) {
        // Bit 0x2 falls only in mask 0x1a, the label's text color.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelGetPrimaryColor8, int fieldId) {
        // Bit 0x4 falls only in mask 0x1c, the rootLayout background.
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
        // Reading and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel colorViewModel = mColorViewModel;
        int colorViewModelGetTitleGrayGetValue = 0;
        int colorViewModelGetPrimaryColor8GetValue = 0;
        int colorViewModelGetAccentColorGetValue = 0;
        LiveData<java.lang.Integer> colorViewModelGetPrimaryColor8 = null;
        LiveData<java.lang.Integer> colorViewModelGetAccentColor = null;
        LiveData<java.lang.Integer> colorViewModelGetTitleGray = null;

        // Example: after only setColorViewModel the flags are 0x8, and 0x8 ANDed with 0x19, 0x1a
        // and 0x1c is nonzero each time, so all three colors are re-read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                java.lang.Integer accentColorValue = null;

                if (colorViewModel != null) {
                    // read ColorViewModel.GetAccentColor()
                    colorViewModelGetAccentColor = colorViewModel.getGray5Second();
                }
                // Called even with null so the slot drops any observer on the previous model's
                // LiveData.
                updateLiveDataRegistration(0, colorViewModelGetAccentColor);

                if (colorViewModelGetAccentColor != null) {
                    // read ColorViewModel.GetAccentColor().getValue()
                    accentColorValue = colorViewModelGetAccentColor.getValue();
                }

                // A LiveData with no value yet leaves the color at 0.
                if (accentColorValue != null) {
                    colorViewModelGetAccentColorGetValue = accentColorValue;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (colorViewModel != null) {
                    // read ColorViewModel.GetTitleGray()
                    colorViewModelGetTitleGray = colorViewModel.getPureBlack12();
                }
                updateLiveDataRegistration(1, colorViewModelGetTitleGray);

                // safeUnbox gives 0 for a null Integer, the same fallback the other two branches
                // reach with explicit null checks.
                colorViewModelGetTitleGrayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorViewModelGetTitleGray != null ? colorViewModelGetTitleGray.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                java.lang.Integer primaryColor8Value = null;

                if (colorViewModel != null) {
                    // read ColorViewModel.GetPrimaryColor8()
                    colorViewModelGetPrimaryColor8 = colorViewModel.getWhiteColor8();
                }
                updateLiveDataRegistration(2, colorViewModelGetPrimaryColor8);

                if (colorViewModelGetPrimaryColor8 != null) {
                    // read ColorViewModel.GetPrimaryColor8().getValue()
                    primaryColor8Value = colorViewModelGetPrimaryColor8.getValue();
                }

                if (primaryColor8Value != null) {
                    colorViewModelGetPrimaryColor8GetValue = primaryColor8Value;
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // convertColorToDrawable wraps the color int in a ColorDrawable before it becomes
                // the background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(colorViewModelGetAccentColorGetValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorViewModelGetPrimaryColor8GetValue));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.label.setTextColor(colorViewModelGetTitleGrayGetValue);
        }
    }
}
