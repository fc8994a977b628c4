/*
 * Fills a notepad row from its bean and theme. Setters set dirty bits and request a rebind, and a
 * change on the observed pureBlack14 LiveData sets its own bit. executeBindings takes the bits and
 * touches only what they cover: the name text for a bean change or full rebind, the text colour
 * for a theme, colour or full rebind.
 */
package com.alrelio.lyracss.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingIds;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.sqlite.entity.EntityNotepad;

import app.theme.ThemeViewModel;

/**
 * Binds the notepad's name into etName and the theme's pureBlack14 into its text colour. Dirty
 * bits: 0x1 RecyclerViewBean replaced, 0x2 rebind everything, 0x4 theme replaced, 0x8 its
 * pureBlack14 changed.
 */
public class ItemNotepadHorBindingImpl extends ItemNotepadHorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The delete button has an id and no expression: slot 2, after the tagged name field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemNotepadHorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with slot 0 being the root LinearLayout; the name field is found by its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemNotepadHorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // EntityNotepad is not observable, so no local field is registered.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[2]
            , (EditText) bindings[1]
            );
        // Clears the binding tag the tree walk matched, freeing the name field's tag.
        this.etName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first frame fills both the text and the colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in both masks executeBindings tests, 0x3 and 0xe, so a full rebind
                // refreshes the name and the colour.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false and leave every variable unchanged.
        boolean variableSet = true;
        if (BindingIds.RecyclerViewBean == variableId) {
            setRecyclerViewBean((EntityNotepad) variable);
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
    public void setRecyclerViewBean(@Nullable EntityNotepad RecyclerViewBean) {
        // The bean is not observed: changing its name afterwards shows nothing until
        // setRecyclerViewBean or invalidateAll runs again.
        this.mRecyclerViewBean = RecyclerViewBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.RecyclerViewBean);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeViewModel Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.theme);
        // Several setter calls before the next frame merge into one binding pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme's pureBlack14, the only LiveData read here.
        if (localFieldId == 0 && fieldId == BindingIds._all) {
            // Returns true so the caller requests a rebind; any other slot or field id is not
            // handled here.
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and reset under the lock, so bits set during the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntityNotepad recyclerViewBean = mRecyclerViewBean;
        java.lang.String recyclerViewBeanName = null;

        // For example, setRecyclerViewBean alone gives 0x1, which passes 0x3 but not 0xe, so only
        // the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves the name null, and setText then shows empty text in the
                // field.
                if (recyclerViewBean != null) {
                    // read RecyclerViewBean.name
                    recyclerViewBeanName = recyclerViewBean.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // setText skips an unchanged text, so a rebind does not move the cursor while typing.
            TextViewBindingAdapter.setText(this.etName, recyclerViewBeanName);
        }
        // A new pureBlack14 value gives 0x8. With the theme bit 0x4, this block also moves the
        // observer to the new theme's LiveData.
        if ((dirtyFlags & 0xeL) != 0) {
            // The name takes the text colour of the page's title, white at night and black by day.
            androidx.lifecycle.LiveData<java.lang.Integer> themePureBlack14 = mTheme != null ? mTheme.getPureBlack14() : null;
            updateLiveDataRegistration(0, themePureBlack14);
            // safeUnbox turns a missing theme or an unset value into colour int 0.
            this.etName.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(themePureBlack14 != null ? themePureBlack14.getValue() : null));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RecyclerViewBean
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): theme
        flag 3 (0x8L): theme.pureBlack14
    flag mapping end*/
}
