/*
 * Applies the fragment_main binding with dirty bits. The setters and the LiveData observer set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and reapplies the tab bar background from the theme's navBarNr. Only the theme
 * drives a view; the observed slot 0 follows navBarNr, so a theme change and a colour change both
 * end in the same pass.
 */
package com.alrelio.lyracss.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import binding.BindingIds;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.viewmodel.NoteReminderMainViewModel;
import com.google.android.material.tabs.TabLayout;

import app.theme.ThemeViewModel;

/**
 * The fragment colours the tab texts from ThemeViewModel itself; the layout binds the tab bar's
 * ground to the theme's navBarNr, set beside those tab colours. The view model is only kept.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tabs and the page container are found by id: slots 1 and 2 after the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.fragment, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 3 slots, with the root at 0; the
        // second constructor casts those slots to their views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the single observable slot that executeBindings fills with navBarNr.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the tree walk matched on, so the root's tag is free for other use.
        this.mboundView0.setTag(null);
        // Links the root to this binding, so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks a full rebind, so the first frame already applies the theme background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the all-ones start value becomes 0x4, which passes the
                // 0x7 test in executeBindings like any other change.
                mDirtyFlags = 0x4L;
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((NoteReminderMainViewModel) variable);
        }
        else if (BindingIds.themeViewModel == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoteReminderMainViewModel ViewModel) {
        // No expression reads the view model, so it is stored without a rebind.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setThemeViewModel(@Nullable ThemeViewModel ThemeViewModel) {
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.themeViewModel);
        // requestRebind schedules executeBindings for the next frame; executePendingBindings runs
        // it at once instead.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new value on the navBarNr LiveData arrives as slot 0 with field _all; returning true
        // makes the caller request a rebind.
        if (localFieldId == 0 && fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Re-read on every pass, so a replaced theme moves the observer to the new LiveData; a
            // null theme gives null. LiveData is only observed once a lifecycle owner is set on
            // the binding.
            LiveData<Integer> themeNavBarNr = mThemeViewModel != null ? mThemeViewModel.getNavBarNr() : null;
            // Registering null drops the old observer, and registering the same LiveData again
            // keeps it.
            updateLiveDataRegistration(0, themeNavBarNr);
            Integer ground = themeNavBarNr != null ? themeNavBarNr.getValue() : null;
            // An unset colour leaves the previous background in place. A set value is an int
            // colour that convertColorToDrawable wraps in a ColorDrawable.
            if (ground != null) {
                ViewBindingAdapter.setBackground(this.tabLayout, Converters.convertColorToDrawable(ground));
            }
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel.navBarNr
        flag 1 (0x2L): themeViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
