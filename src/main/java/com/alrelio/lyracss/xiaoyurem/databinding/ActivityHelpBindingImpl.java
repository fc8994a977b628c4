/*
 * Binds the activity_help layout: the constructor maps four tagged views into slots, hands the
 * toolbar, tips and web view to the parent class, tags the root and starts a first bind. Dirty
 * flags are read and written under this object's lock. Because the view model is only stored, each
 * bind pass just clears the flags.
 */
package com.alrelio.lyracss.xiaoyurem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingIds;

import com.alrelio.lyracss.xiaoyurem.R;

import app.theme.ThemeViewModel;

/**
 * Slot 0 is the root; toolbar, tips and web view are found by id. The page's code styles the
 * toolbar itself, so the view model is only kept.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor: 1 is the toolbar, 2 the
        // tips and 3 the web view. Slot 0 is the root, so four slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar_main, 1);
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.wv_help, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (WebView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has read it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit (0x2) is set, replacing the all-ones start value, so
                // hasPendingBindings stays true until the next executeBindings.
                mDirtyFlags = 0x2L;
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
        // Sets no dirty bit and requests no rebind, so a new model leaves the views unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
