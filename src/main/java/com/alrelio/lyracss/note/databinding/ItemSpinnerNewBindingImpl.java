/*
 * Binds the item_spinner_new layout to a ThemeViewModel, coloring the rootLayout background, a
 * plain view's background and the label's text from three theme LiveData values. Setting the model
 * or a LiveData change only sets a bit in mDirtyFlags and requests a rebind; executeBindings takes
 * and clears the bits and refreshes only the views whose masks match. Registration slots 0, 1 and
 * 2 hold getWhiteColor9, getGray5Second and getPureBlack13, and onFieldChange maps those slots to
 * bits 0x1, 0x2 and 0x4.
 */
package com.alrelio.lyracss.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import binding.BindingIds;

import app.theme.ThemeViewModel;

public class ItemSpinnerNewBindingImpl extends ItemSpinnerNewBinding  {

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
     * constructor's invalidateAll replaces the all-ones start with 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Index 2 of the bindings array; it exists only here and only receives a background color.
     */
    @NonNull
    public final android.view.View mboundView2;

    public ItemSpinnerNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSpinnerNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Null is accepted; the next pass then unregisters all three slots and sets color 0, which
        // is transparent.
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
        // Slot order differs from ItemSpinnerBindingImpl: here 0 is getWhiteColor9, 1
        // getGray5Second and 2 getPureBlack13, so the same bit stands for a different view.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBackgroundViewColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelGetPrimaryColor9, int fieldId) {
        // Bit 0x1 falls only in mask 0x19, the rootLayout background; returning true makes the
        // base class schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackgroundViewColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelGetAccentColor, int fieldId) {
        // Bit 0x2 falls only in mask 0x1a, the background of mboundView2.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ColorViewModelGetSpinnerTextColor, int fieldId) {
        // Bit 0x4 falls only in mask 0x1c, the label's text color.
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
        int colorViewModelGetAccentColorGetValue = 0;
        int colorViewModelGetSpinnerTextColorGetValue = 0;
        int colorViewModelGetPrimaryColor9GetValue = 0;
        LiveData<java.lang.Integer> colorViewModelGetAccentColor = null;
        LiveData<java.lang.Integer> colorViewModelGetSpinnerTextColor = null;
        LiveData<java.lang.Integer> colorViewModelGetPrimaryColor9 = null;

        // Example: a value change in slot 1 sets 0x2; of 0x19, 0x1a and 0x1c only 0x1a matches, so
        // only getGray5Second is re-read and only mboundView2's background is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                java.lang.Integer primaryColor9Value = null;

                if (colorViewModel != null) {
                    // read ColorViewModel.GetPrimaryColor9()
                    colorViewModelGetPrimaryColor9 = colorViewModel.getWhiteColor9();
                }
                // Called even with null so the slot drops any observer on the previous model's
                // LiveData.
                updateLiveDataRegistration(0, colorViewModelGetPrimaryColor9);

                if (colorViewModelGetPrimaryColor9 != null) {
                    // read ColorViewModel.GetPrimaryColor9().getValue()
                    primaryColor9Value = colorViewModelGetPrimaryColor9.getValue();
                }

                if (primaryColor9Value != null) {
                    colorViewModelGetPrimaryColor9GetValue = primaryColor9Value;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                java.lang.Integer accentColorValue = null;

                if (colorViewModel != null) {
                    // read ColorViewModel.GetAccentColor()
                    colorViewModelGetAccentColor = colorViewModel.getGray5Second();
                }
                updateLiveDataRegistration(1, colorViewModelGetAccentColor);

                if (colorViewModelGetAccentColor != null) {
                    // read ColorViewModel.GetAccentColor().getValue()
                    accentColorValue = colorViewModelGetAccentColor.getValue();
                }

                // A LiveData with no value yet leaves the color at 0.
                if (accentColorValue != null) {
                    colorViewModelGetAccentColorGetValue = accentColorValue;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (colorViewModel != null) {
                    // read ColorViewModel.GetSpinnerTextColor()
                    colorViewModelGetSpinnerTextColor = colorViewModel.getPureBlack13();
                }
                updateLiveDataRegistration(2, colorViewModelGetSpinnerTextColor);

                // safeUnbox gives 0 for a null Integer, the same fallback the other two branches
                // reach with explicit null checks.
                colorViewModelGetSpinnerTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(colorViewModelGetSpinnerTextColor != null ? colorViewModelGetSpinnerTextColor.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // convertColorToDrawable wraps the color int in a ColorDrawable before it becomes
                // the background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(colorViewModelGetAccentColorGetValue));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorViewModelGetPrimaryColor9GetValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // The label's text color changes only when slot 2, the model or a full refresh is
                // dirty.
                this.label.setTextColor(colorViewModelGetSpinnerTextColorGetValue);
        }
    }
}
