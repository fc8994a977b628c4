/*
 * Concrete binding for the notepad-editing screen, driven by dirty bits. The constructor picks
 * views out of the bindings array and calls invalidateAll. Seven LiveData values from the
 * ThemeViewModel sit in observer slots 0 to 6; a change in slot n sets bit 1 << n, setState sets
 * 0x80 and invalidateAll sets 0x200. executeBindings takes and clears the bits, re-reads and
 * re-registers each LiveData whose own bit, 0x80 or 0x200 is set, and applies the values to views.
 * The EditNotepadViewModel is only stored, and no bit or view depends on it.
 */
package com.alrelio.lyracss.note.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BindingIds;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.viewmodel.EditNotepadViewModel;

import app.theme.ThemeViewModel;

public class ActEditNotepadBindingImpl extends ActEditNotepadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id, at indices 7 to 9 of the array; mapBindings is asked for 10
        // entries, so indices 0 to 6 hold the other views the second constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 7);
        sViewsWithIds.put(R.id.ll_title_top, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
    }

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton iconButton;
    @NonNull
    public final RelativeLayout bottomLayout;
    // bit set of bindings waiting to be rebound
    public long mDirtyFlags = -1L;

    public ActEditNotepadBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Builds the ten-entry view array from the layout and hands it to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                INCLUDES, sViewsWithIds));
    }

    public ActEditNotepadBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Passes 7 as the observable slot count, matching slots 0 to 6 in onFieldChange; array
        // indices 6, 7, 8, 9, 5 and 2 fill the superclass's view fields.
        super(bindingComponent, root, 7
                , (Button) bindings[6], (LinearLayout) bindings[7], (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[9], (TextView) bindings[5], (TextView) bindings[2]
        );
        // Clearing each view's tag removes the marker mapBindings used to locate it.
        this.actionButton.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.iconButton = (ImageButton) bindings[3];
        this.iconButton.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.emptyHint.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links the root view to this binding, which is what DataBindingUtil.getBinding
        // looks up.
        setRootTag(root);
        // Schedules the first bind; 0x200 makes every value be read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone already enables every read and apply group, so
            // earlier bits add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone 0x80 or 0x200, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than state and viewModel, so a caller can tell that the
        // variable is not handled here.
        boolean variableSet = true;
        if (BindingIds.state == variableId) {
            setState((ThemeViewModel) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((EditNotepadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable ThemeViewModel UIState) {
        this.uiState = UIState;
        synchronized (this) {
            // 0x80 is part of every read mask, so a new ThemeViewModel makes all seven LiveData
            // values be read again and their registrations move to the new instance.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding itself that state changed, then asks for a rebind.
        notifyPropertyChanged(BindingIds.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditNotepadViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, and executeBindings
        // never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData registered in a slot changes; the slot number picks the
        // handler, and true means a rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBackgroundColor((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeIconDrawable((MutableLiveData<Drawable>) object, fieldId);
            case 2:
                return onChangeButtonTextColor((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeTextColor((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeTopDrawable((MutableLiveData<Drawable>) object, fieldId);
            case 5:
                return onChangeTopTextColor((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeBottomBackground((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the keyTextTint LiveData, whatever this method's names say. Only a change
     * reported for the whole object (BindingIds._all) marks bit 0x1; any other field id is ignored
     * and returns false.
     */
    public final boolean onChangeBackgroundColor(MutableLiveData<Integer> UIStateBackgroundColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the saveSvg drawable; marks 0x2.
     */
    public final boolean onChangeIconDrawable(MutableLiveData<Drawable> UIStateSaveSvg, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, titleBlack10; marks 0x4, which gates the action button's text colour.
     */
    public final boolean onChangeButtonTextColor(MutableLiveData<Integer> UIStateTitleBlack10, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, pureBlack14; marks 0x8.
     */
    public final boolean onChangeTextColor(MutableLiveData<Integer> UIStatePureBlack14, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, voiceRobotIcon; marks 0x10.
     */
    public final boolean onChangeTopDrawable(MutableLiveData<Drawable> UIStateRobotIcon, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, textGray2; marks 0x20.
     */
    public final boolean onChangeTopTextColor(MutableLiveData<Integer> UIStateTextGray2, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, transparentBg; marks 0x40.
     */
    public final boolean onChangeBottomBackground(MutableLiveData<Integer> UIStateTransparentBg, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under one lock means that a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0 and null stay in place for any group that is not dirty; each apply
        // step below uses the same mask as its read step, so a default is not written over a value
        // that was skipped.
        int uiStateButtonTextColorGetValue = 0;
        int uiStateTransparentBgGetValue = 0;
        Drawable uiStateRobotIconGetValue = null;
        int uiStateTextGray2GetValue = 0;
        ThemeViewModel uiState = this.uiState;
        int uiStateTextColorGetValue = 0;
        Drawable uiStateSaveSvgGetValue = null;
        int uiStateBackgroundColorGetValue = 0;

        // 0x2FF covers bits 0x1 through 0x80 plus 0x200, a single test before the seven group
        // checks.
        if ((dirtyFlags & 0x2FFL) != 0) {


            // Example: setState alone leaves 0x80, and 0x80 & 0x281 is nonzero, so keyTextTint is
            // read again; a change in slot 3 alone (0x8) skips this group.
            if ((dirtyFlags & 0x281L) != 0) {
                    // With no ThemeViewModel the LiveData is null, its registration is dropped and
                    // safeUnbox turns the missing value into 0.
                    LiveData<Integer> uiStateKeyTextTint = uiState != null ? uiState.getKeyTextTint() : null;
                    // Moves slot 0's observer to this LiveData, so its later changes call
                    // onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, uiStateKeyTextTint);
                    uiStateBackgroundColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(uiStateKeyTextTint != null ? uiStateKeyTextTint.getValue() : null);
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    LiveData<Drawable> uiStateSaveSvg = uiState != null ? uiState.getSaveSvg() : null;
                    updateLiveDataRegistration(1, uiStateSaveSvg);
                    uiStateSaveSvgGetValue = uiStateSaveSvg != null ? uiStateSaveSvg.getValue() : null;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    LiveData<Integer> uiStateTitleBlack10 = uiState != null ? uiState.getTitleBlack10() : null;
                    updateLiveDataRegistration(2, uiStateTitleBlack10);
                    uiStateButtonTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(uiStateTitleBlack10 != null ? uiStateTitleBlack10.getValue() : null);
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    LiveData<Integer> uiStatePureBlack14 = uiState != null ? uiState.getPureBlack14() : null;
                    updateLiveDataRegistration(3, uiStatePureBlack14);
                    uiStateTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(uiStatePureBlack14 != null ? uiStatePureBlack14.getValue() : null);
            }
            if ((dirtyFlags & 0x290L) != 0) {
                    LiveData<Drawable> uiStateRobotIcon = uiState != null ? uiState.getVoiceRobotIcon() : null;
                    updateLiveDataRegistration(4, uiStateRobotIcon);
                    uiStateRobotIconGetValue = uiStateRobotIcon != null ? uiStateRobotIcon.getValue() : null;
            }
            if ((dirtyFlags & 0x2A0L) != 0) {
                    LiveData<Integer> uiStateTextGray2 = uiState != null ? uiState.getTextGray2() : null;
                    updateLiveDataRegistration(5, uiStateTextGray2);
                    uiStateTextGray2GetValue = androidx.databinding.ViewDataBinding.safeUnbox(uiStateTextGray2 != null ? uiStateTextGray2.getValue() : null);
            }
            if ((dirtyFlags & 0x2C0L) != 0) {
                    LiveData<Integer> uiStateTransparentBg = uiState != null ? uiState.getTransparentBg() : null;
                    updateLiveDataRegistration(6, uiStateTransparentBg);
                    uiStateTransparentBgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(uiStateTransparentBg != null ? uiStateTransparentBg.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The action button and the container share the keyTextTint colour as a plain colour
            // drawable.
            ViewBindingAdapter.setBackground(this.actionButton, Converters.convertColorToDrawable(uiStateBackgroundColorGetValue));
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(uiStateBackgroundColorGetValue));
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.actionButton.setTextColor(uiStateButtonTextColorGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // setImageTintList exists from API 21, so older devices keep the icon's own tint while
            // the title still gets the colour.
            if (getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(uiStateTextColorGetValue));
            }
            // The back icon and titleText share the pureBlack14 color.
            this.titleText.setTextColor(uiStateTextColorGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // A null drawable, as when uiState is null, clears the icon.
            ImageViewBindingAdapter.setImageDrawable(this.iconButton, uiStateSaveSvgGetValue);
        }
        if ((dirtyFlags & 0x2C0L) != 0) {
            ViewBindingAdapter.setBackground(this.bottomLayout, Converters.convertColorToDrawable(uiStateTransparentBgGetValue));
        }
        if ((dirtyFlags & 0x2A0L) != 0) {
            this.emptyHint.setTextColor(uiStateTextGray2GetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // emptyHint gets its color from slot 5 and its top drawable from slot 4, and each is
            // updated independently.
            TextViewBindingAdapter.setDrawableTop(this.emptyHint, uiStateRobotIconGetValue);
        }
    }
}
