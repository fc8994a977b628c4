/*
 * Colours the settings toolbar from the theme view model. setViewModel marks the model dirty and
 * requests a rebind. executeBindings then reads the model's whiteAlt LiveData, observes it in slot
 * 0 and sets the toolbar background to that colour. Later changes to the LiveData arrive in
 * onFieldChange, which marks only the whiteAlt bit, so the next pass repeats the same steps.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import binding.BindingIds;

import com.alrelio.lyracss.xiaoyurem.R;

import app.theme.ThemeViewModel;

/**
 * Slot 0 is the root, slot 1 the toolbar (tag binding_1: its background follows
 * viewModel.whiteAlt), slot 2 the preference container (by id). One observed LiveData, slot 0.
 */
public class SettingsFagmentBindingImpl extends SettingsFagmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SettingsFagmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsFagmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the whiteAlt LiveData in slot 0.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar carries a binding tag because an expression sets its background; clearing
        // the tag after mapping leaves the view untagged.
        this.myToolbarMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BindingIds.viewModel == variableId) {
            setViewModel((ThemeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ThemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any bit already pending, such as the invalidate bit set before the
            // first pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to the whole LiveData value in slot 0 counts. Returning true lets the base
        // class schedule a rebind.
        if (localFieldId == 0 && fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelWhiteAlt = null;
        int viewModelWhiteAltGetValue = 0;
        // 0x7 covers all three bits, so a whiteAlt change, a new model or an invalidate each rerun
        // the full block. For example, a new model sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelWhiteAlt = viewModel.getWhiteAlt();
            }
            // Registering null when no view model is set drops the observer of a previous one.
            updateLiveDataRegistration(0, viewModelWhiteAlt);
            if (viewModelWhiteAlt != null) {
                // safeUnbox turns a null value into 0, so a LiveData with no value yet gives
                // colour 0.
                viewModelWhiteAltGetValue = safeUnbox(viewModelWhiteAlt.getValue());
            }
            // With no model, the background is left as it was rather than set to colour 0.
            if (viewModel != null) {
                ViewBindingAdapter.setBackground(this.myToolbarMain, Converters.convertColorToDrawable(viewModelWhiteAltGetValue));
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.whiteAlt
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
