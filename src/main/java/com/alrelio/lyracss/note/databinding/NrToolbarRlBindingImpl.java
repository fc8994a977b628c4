/*
 * Binds a toolbar layout to one ThemeViewModel held in mPresenter: its getSaveSvg drawable becomes
 * the ibAction image and its getPureBlack4 colour becomes the tvTitle text colour. setPresenter
 * and the two LiveData callbacks set bits in mDirtyFlags under a lock, and executeBindings takes
 * and clears them, re-reads and re-registers the affected LiveData in slot 0 or 1, and updates
 * only the matching view. Bit 0x4 marks a new presenter and 0x8 a full refresh.
 */
package com.alrelio.lyracss.note.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.theme.ThemeViewModel;
import binding.BindingIds;
import com.alrelio.lyracss.note.R;

public class NrToolbarRlBindingImpl extends NrToolbarRlBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places ib_back at index 3 of the bindings array by resource id; no binding value is
        // applied to it, and unlike the other views its tag is not cleared.
        sViewsWithIds.put(R.id.ib_back, 3);
    }
    // dirty flags, see the flag mapping at the end of the file
    public long mDirtyFlags = -1L;

    public NrToolbarRlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NrToolbarRlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 for the save drawable and 1 for the title colour.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.ibAction.setTag(null);
        this.rlRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 sits in both masks tested by executeBindings, 0xd and 0xe, so a full refresh
            // updates both ibAction and tvTitle.
            mDirtyFlags = 0x8L;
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

    /**
     * The presenter is registered under BindingIds.viewState, so that id is routed to
     * setPresenter; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewState == variableId) {
            setPresenter((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 belongs to both masks, so a new presenter re-reads both LiveData; null clears both
     * slots, removes the ibAction image and sets the title colour to 0.
     */
    public void setPresenter(@Nullable ThemeViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewState);
        super.requestRebind();
    }

    /**
     * Slot 0 holds a Drawable LiveData and slot 1 an Integer one, matching the casts; only
     * BindingIds._all counts as a change, and true asks the base class to rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterSaveSvg((MutableLiveData<Drawable>) object, fieldId);
            case 1 :
                return onChangePresenterPureBlack4((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePresenterSaveSvg(MutableLiveData<Drawable> PresenterSaveSvg, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresenterPureBlack4(MutableLiveData<Integer> PresenterPureBlack4, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0xd is 0x8 | 0x4 | 0x1 and 0xe is 0x8 | 0x4 | 0x2. Example: if only pureBlack4 fires,
     * dirtyFlags is 0x2, the 0xd tests fail and only the tvTitle colour is reapplied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int presenterPureBlack4Get = 0;
        Drawable presenterSaveSvgGet = null;
        ThemeViewModel presenter = mPresenter;
        MutableLiveData<Integer> presenterPureBlack4 = null;
        MutableLiveData<Drawable> presenterSaveSvg = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (presenter != null) {
                        // read presenter.saveSvg
                        presenterSaveSvg = presenter.getSaveSvg();
                    }
                    // Registering even a null LiveData detaches slot 0 from the previous
                    // presenter's object.
                    updateLiveDataRegistration(0, presenterSaveSvg);


                    if (presenterSaveSvg != null) {
                        // read presenter.saveSvg.getValue()
                        presenterSaveSvgGet = presenterSaveSvg.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (presenter != null) {
                        // read presenter.pureBlack4
                        presenterPureBlack4 = presenter.getPureBlack4();
                    }
                    updateLiveDataRegistration(1, presenterPureBlack4);


                    if (presenterPureBlack4 != null) {
                        // read presenter.pureBlack4.getValue()
                        presenterPureBlack4Get = safeUnbox(presenterPureBlack4.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ibAction, presenterSaveSvgGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvTitle.setTextColor(presenterPureBlack4Get);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): presenter.saveSvg
//   flag 1 (0x2L): presenter.pureBlack4
//   flag 2 (0x4L): presenter
//   flag 3 (0x8L): null
// flag mapping end
