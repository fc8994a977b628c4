/*
 * Binds a note-reminder page layout to two variables: a ThemeViewModel that supplies colours and
 * drawables through fifteen MutableLiveData getters, and an NRBaseViewModel whose onAddClick
 * handles taps on emptyHint and actionButton. Setters set a bit in mDirtyFlags under a lock and
 * request a rebind, while LiveData callbacks set a bit and return true. executeBindings later
 * takes and clears those bits, re-reads and re-registers only the LiveData whose own bit or parent
 * bits are set, and then pushes the values onto the views. Each LiveData owns a fixed slot, 0 to
 * 14, shared by onFieldChange, updateLiveDataRegistration and the dirty bit of the same number.
 */
package com.alrelio.lyracss.note.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import app.theme.ThemeViewModel;
import binding.BindingIds;
import com.alrelio.lyracss.basecomponent.view.MyClassicsFooter;
import com.alrelio.lyracss.basecomponent.view.RecordRippleButton;
import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoteReminderPageFragmentBindingImpl extends NoteReminderPageFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four resource ids to indices 12 to 15 of the bindings array so mapBindings can
        // place those views; none of the four receives a value in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_clear, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.rv_notereminder, 14);
        sViewsWithIds.put(R.id.footer, 15);
    }
    // views
    @NonNull
    public final LinearLayout linearLayoutTop;
    @NonNull
    public final LinearLayout linearLayoutBottom;
    @NonNull
    public final View viewDivider;
    // listeners
    public NoteReminderPageFragmentBindingImpl.ViewModelClickListener clickListener;
    // dirty flags, see the flag mapping at the end of the file
    public long mDirtyFlags = -1L;
    // OnClickListener
    public static class ViewModelClickListener implements View.OnClickListener {
        public NRBaseViewModel value;
        /**
         * Stores the view model and returns this listener, or null when value is null, so the
         * result can go straight to setOnClickListener and clear the handler in the null case.
         */
        public ViewModelClickListener withViewModel(NRBaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Relies on value having been set by withViewModel; executeBindings attaches this
            // listener only after passing a non-null view model.
            this.value.onAddClick(view);
        }
    }

    /**
     * Asks mapBindings to collect 16 views, indices 0 to 15, from the inflated root, using
     * sViewsWithIds for the id-based ones, and hands the array to the second constructor.
     */
    public NoteReminderPageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public NoteReminderPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 here is the number of LiveData slots, matching slots 0 to 14 in onFieldChange and
        // updateLiveDataRegistration; each array index that follows lines a view up with its field
        // in the parent binding.
        super(bindingComponent, root, 15
            , (TextView) bindings[8]
            , (Toolbar) bindings[1]
            , (EditText) bindings[7]
            , (MyClassicsFooter) bindings[15]
            , (Button) bindings[11]
            , (RecordRippleButton) bindings[10]
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[6]
            , (AppCompatSpinner) bindings[4]
            , (SmartRefreshLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        // Indices 0 to 11 have no entry in sViewsWithIds, and each of those views has its tag
        // cleared here; the views at 12 to 15 keep their tags.
        this.emptyHint.setTag(null);
        this.toolbar.setTag(null);
        this.searchInput.setTag(null);
        this.actionButton.setTag(null);
        this.recordButton.setTag(null);
        this.searchButton.setTag(null);
        this.linearLayoutTop = (LinearLayout) bindings[0];
        this.linearLayoutTop.setTag(null);
        this.linearLayoutBottom = (LinearLayout) bindings[3];
        this.linearLayoutBottom.setTag(null);
        this.viewDivider = (View) bindings[5];
        this.viewDivider.setTag(null);
        this.typeSpinner.setTag(null);
        this.toolbarTitle.setTag(null);
        this.searchEmptyHint.setTag(null);
        setRootTag(root);
        // Comes last so the first binding pass runs with every view field already assigned.
        invalidateAll();
    }

    /**
     * Bit 0x20000 is contained in every mask executeBindings tests (0x2ffff, 0x30000 and each
     * 0x28xxx-style mask), so this one bit makes the next pass re-read every LiveData and rebind
     * every view and the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including bits added by LiveData callbacks after the last
     * executeBindings took its snapshot.
     */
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
     * Returns false for any id other than viewState and baseViewModel, so the caller can tell the
     * variable was not taken; a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewState == variableId) {
            setViewState((ThemeViewModel) variable);
        }
        else if (BindingIds.baseViewModel == variableId) {
            setBaseViewModel((NRBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8000 is in every theme mask, so a new ThemeViewModel re-reads all fifteen LiveData and
     * re-registers each slot against it; passing null clears every slot and leaves the views with
     * colour 0 and null drawables.
     */
    @Override
    public void setViewState(@Nullable ThemeViewModel ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BindingIds.viewState);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 lies outside the 0x2ffff theme mask, so changing only the view model skips every
     * LiveData read and rebinds just the two click listeners.
     */
    @Override
    public void setBaseViewModel(@Nullable NRBaseViewModel BaseViewModel) {
        this.baseViewModel = BaseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BindingIds.baseViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot a LiveData was registered under in executeBindings, so each cast
     * depends on that slot keeping its type: slots 4, 5, 9 and 10 hold Drawable LiveData, the rest
     * Integer. A true result tells the base class to schedule a rebind; an unknown slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseViewStateBackgroundColor((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeBaseViewStateTextColor((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeBaseViewStateTintColor((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeBaseViewStateCount((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeBaseViewStateDrawableLeft((MutableLiveData<Drawable>) object, fieldId);
            case 5 :
                return onChangeBaseViewStateDrawableTop((MutableLiveData<Drawable>) object, fieldId);
            case 6 :
                return onChangeBaseViewStatePrimaryTextColor((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeBaseViewStateToolbarTextColor((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeBaseViewStateEditTextColor((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeBaseViewStateBackgroundDrawable((MutableLiveData<Drawable>) object, fieldId);
            case 10 :
                return onChangeBaseViewStateFooterBackground((MutableLiveData<Drawable>) object, fieldId);
            case 11 :
                return onChangeBaseViewStateSecondaryTextColor((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeBaseViewStateHintColor((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeBaseViewStateButtonTextColor((MutableLiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeBaseViewStateRippleColor((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange method follows this pattern: only fieldId BindingIds._all counts as a change,
     * which sets the slot's bit and returns true. Slot 0 sets 0x1, which among the inner tests
     * matches only 0x28001, refreshing the toolbar and linearLayoutTop backgrounds.
     */
    public final boolean onChangeBaseViewStateBackgroundColor(MutableLiveData<Integer> BaseViewStateBackgroundColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x28002 tests, which refresh the text colour of searchEmptyHint alone.
     */
    public final boolean onChangeBaseViewStateTextColor(MutableLiveData<Integer> BaseViewStateTextColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the searchButton image tint, which is applied only on API 21 and above.
     */
    public final boolean onChangeBaseViewStateTintColor(MutableLiveData<Integer> BaseViewStateTintColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches recordButton through BindingAdapters.applyColor.
     */
    public final boolean onChangeBaseViewStateCount(MutableLiveData<Integer> BaseViewStateCount, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the left compound drawable of recordButton.
     */
    public final boolean onChangeBaseViewStateDrawableLeft(MutableLiveData<Drawable> BaseViewStateDrawableLeft, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the top compound drawable of emptyHint.
     */
    public final boolean onChangeBaseViewStateDrawableTop(MutableLiveData<Drawable> BaseViewStateDrawableTop, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the text colour of emptyHint.
     */
    public final boolean onChangeBaseViewStatePrimaryTextColor(MutableLiveData<Integer> BaseViewStatePrimaryTextColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recolours both the toolbar title and toolbarTitle in one step.
     */
    public final boolean onChangeBaseViewStateToolbarTextColor(MutableLiveData<Integer> BaseViewStateToolbarTextColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the text colour of searchInput, separately from its hint colour.
     */
    public final boolean onChangeBaseViewStateEditTextColor(MutableLiveData<Integer> BaseViewStateEditTextColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 replaces the background drawable of typeSpinner.
     */
    public final boolean onChangeBaseViewStateBackgroundDrawable(MutableLiveData<Drawable> BaseViewStateBackgroundDrawable, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 replaces the background drawable of linearLayoutBottom.
     */
    public final boolean onChangeBaseViewStateFooterBackground(MutableLiveData<Drawable> BaseViewStateFooterBackground, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reaches actionButton through BindingAdapters.applyColor.
     */
    public final boolean onChangeBaseViewStateSecondaryTextColor(MutableLiveData<Integer> BaseViewStateSecondaryTextColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes only the hint colour of searchInput.
     */
    public final boolean onChangeBaseViewStateHintColor(MutableLiveData<Integer> BaseViewStateHintColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 sets the text colour of both actionButton and recordButton.
     */
    public final boolean onChangeBaseViewStateButtonTextColor(MutableLiveData<Integer> BaseViewStateButtonTextColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 rebuilds the viewDivider background as a colour drawable.
     */
    public final boolean onChangeBaseViewStateRippleColor(MutableLiveData<Integer> BaseViewStateRippleColor, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: each section is gated by a mask of its own bit, the viewState bit
     * 0x8000 and the full-refresh bit 0x20000, so a value is re-read only when it or its parent
     * changed. Example: with dirtyFlags 0x1000, only the outer 0x2ffff test and the two 0x29000
     * tests match, so searchInput gets a new hint colour and no other view is touched.
     */
    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock keeps any bit set by a callback during this
        // pass for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works from these locals, so it uses one value of each variable even if a setter
        // replaces the field meanwhile.
        ThemeViewModel viewState = this.viewState;
        NRBaseViewModel viewModel = baseViewModel;
        MutableLiveData<Integer> viewStateBackgroundColor = null;
        MutableLiveData<Integer> viewStateTextColor = null;
        MutableLiveData<Integer> viewStateTintColor = null;
        MutableLiveData<Integer> viewStateCount = null;
        MutableLiveData<Drawable> viewStateDrawableLeft = null;
        MutableLiveData<Drawable> viewStateDrawableTop = null;
        MutableLiveData<Integer> viewStatePrimaryTextColor = null;
        MutableLiveData<Integer> viewStateToolbarTextColor = null;
        MutableLiveData<Integer> viewStateEditTextColor = null;
        MutableLiveData<Drawable> viewStateBackgroundDrawable = null;
        MutableLiveData<Drawable> viewStateFooterBackground = null;
        MutableLiveData<Integer> viewStateSecondaryTextColor = null;
        MutableLiveData<Integer> viewStateHintColor = null;
        MutableLiveData<Integer> viewStateButtonTextColor = null;
        MutableLiveData<Integer> viewStateRippleColor = null;
        // Fallbacks for a null theme or null LiveData: colours stay 0 and drawables null, and
        // these are what get written to the views when their branch matches.
        int viewStateBackgroundColorGet = 0;
        int viewStateTextColorGet = 0;
        int viewStateTintColorGet = 0;
        int viewStateCountGet = 0;
        Drawable viewStateDrawableLeftGet = null;
        Drawable viewStateDrawableTopGet = null;
        int viewStatePrimaryTextColorGet = 0;
        int viewStateToolbarTextColorGet = 0;
        int viewStateEditTextColorGet = 0;
        Drawable viewStateBackgroundDrawableGet = null;
        Drawable viewStateFooterBackgroundGet = null;
        int viewStateSecondaryTextColorGet = 0;
        int viewStateHintColorGet = 0;
        int viewStateButtonTextColorGet = 0;
        int viewStateRippleColorGet = 0;
        View.OnClickListener viewModelOnAddClickViewModel = null;

        // 0x2ffff is every theme bit plus 0x8000 and 0x20000 but not 0x10000, so a change to
        // baseViewModel alone skips all theme reads.
        if ((dirtyFlags & 0x2ffffL) != 0) {


            if ((dirtyFlags & 0x28001L) != 0) {

                    if (viewState != null) {
                        // read viewState.backgroundColor
                        viewStateBackgroundColor = viewState.getNavBarNr();
                    }
                    // Registration runs even when the LiveData is null, which detaches slot 0 from
                    // any earlier LiveData so it no longer triggers onFieldChange.
                    updateLiveDataRegistration(0, viewStateBackgroundColor);


                    // safeUnbox turns a null Integer into 0, so an unset LiveData yields colour 0
                    // instead of an exception.
                    if (viewStateBackgroundColor != null) {
                        // read viewState.backgroundColor.getValue()
                        viewStateBackgroundColorGet = safeUnbox(viewStateBackgroundColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x28002L) != 0) {

                    if (viewState != null) {
                        // read viewState.textColor
                        viewStateTextColor = viewState.getPureBlack12();
                    }
                    updateLiveDataRegistration(1, viewStateTextColor);


                    if (viewStateTextColor != null) {
                        // read viewState.textColor.getValue()
                        viewStateTextColorGet = safeUnbox(viewStateTextColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x28004L) != 0) {

                    if (viewState != null) {
                        // read viewState.tintColor
                        viewStateTintColor = viewState.getPureBlack13();
                    }
                    updateLiveDataRegistration(2, viewStateTintColor);


                    if (viewStateTintColor != null) {
                        // read viewState.tintColor.getValue()
                        viewStateTintColorGet = safeUnbox(viewStateTintColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x28008L) != 0) {

                    if (viewState != null) {
                        // read viewState.count
                        viewStateCount = viewState.getNeworangeColor();
                    }
                    updateLiveDataRegistration(3, viewStateCount);


                    if (viewStateCount != null) {
                        // read viewState.count.getValue()
                        viewStateCountGet = safeUnbox(viewStateCount.getValue());
                    }
            }
            if ((dirtyFlags & 0x28010L) != 0) {

                    if (viewState != null) {
                        // read viewState.drawableLeft
                        viewStateDrawableLeft = viewState.getMicDrawable();
                    }
                    updateLiveDataRegistration(4, viewStateDrawableLeft);


                    // Drawable values need no unboxing and may stay null.
                    if (viewStateDrawableLeft != null) {
                        // read viewState.drawableLeft.getValue()
                        viewStateDrawableLeftGet = viewStateDrawableLeft.getValue();
                    }
            }
            if ((dirtyFlags & 0x28020L) != 0) {

                    if (viewState != null) {
                        // read viewState.drawableTop
                        viewStateDrawableTop = viewState.getVoiceRobotIcon();
                    }
                    updateLiveDataRegistration(5, viewStateDrawableTop);


                    if (viewStateDrawableTop != null) {
                        // read viewState.drawableTop.getValue()
                        viewStateDrawableTopGet = viewStateDrawableTop.getValue();
                    }
            }
            if ((dirtyFlags & 0x28040L) != 0) {

                    if (viewState != null) {
                        // read viewState.primaryTextColor
                        viewStatePrimaryTextColor = viewState.getTextGray2();
                    }
                    updateLiveDataRegistration(6, viewStatePrimaryTextColor);


                    if (viewStatePrimaryTextColor != null) {
                        // read viewState.primaryTextColor.getValue()
                        viewStatePrimaryTextColorGet = safeUnbox(viewStatePrimaryTextColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x28080L) != 0) {

                    if (viewState != null) {
                        // read viewState.toolbarTextColor
                        viewStateToolbarTextColor = viewState.getTitleBlack8();
                    }
                    updateLiveDataRegistration(7, viewStateToolbarTextColor);


                    if (viewStateToolbarTextColor != null) {
                        // read viewState.toolbarTextColor.getValue()
                        viewStateToolbarTextColorGet = safeUnbox(viewStateToolbarTextColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x28100L) != 0) {

                    if (viewState != null) {
                        // read viewState.editTextColor
                        viewStateEditTextColor = viewState.getPureBlack14();
                    }
                    updateLiveDataRegistration(8, viewStateEditTextColor);


                    if (viewStateEditTextColor != null) {
                        // read viewState.editTextColor.getValue()
                        viewStateEditTextColorGet = safeUnbox(viewStateEditTextColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x28200L) != 0) {

                    if (viewState != null) {
                        // read viewState.backgroundDrawable
                        viewStateBackgroundDrawable = viewState.getSpinnerBgDrawable();
                    }
                    updateLiveDataRegistration(9, viewStateBackgroundDrawable);


                    if (viewStateBackgroundDrawable != null) {
                        // read viewState.backgroundDrawable.getValue()
                        viewStateBackgroundDrawableGet = viewStateBackgroundDrawable.getValue();
                    }
            }
            if ((dirtyFlags & 0x28400L) != 0) {

                    if (viewState != null) {
                        // read viewState.footerBackground
                        viewStateFooterBackground = viewState.getNoteSearchBgDrawable();
                    }
                    updateLiveDataRegistration(10, viewStateFooterBackground);


                    if (viewStateFooterBackground != null) {
                        // read viewState.footerBackground.getValue()
                        viewStateFooterBackgroundGet = viewStateFooterBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x28800L) != 0) {

                    if (viewState != null) {
                        // read viewState.secondaryTextColor
                        viewStateSecondaryTextColor = viewState.getNeworangeColor();
                    }
                    updateLiveDataRegistration(11, viewStateSecondaryTextColor);


                    if (viewStateSecondaryTextColor != null) {
                        // read viewState.secondaryTextColor.getValue()
                        viewStateSecondaryTextColorGet = safeUnbox(viewStateSecondaryTextColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x29000L) != 0) {

                    if (viewState != null) {
                        // read viewState.hintColor
                        viewStateHintColor = viewState.getNrSearchHint();
                    }
                    updateLiveDataRegistration(12, viewStateHintColor);


                    if (viewStateHintColor != null) {
                        // read viewState.hintColor.getValue()
                        viewStateHintColorGet = safeUnbox(viewStateHintColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x2a000L) != 0) {

                    if (viewState != null) {
                        // read viewState.buttonTextColor
                        viewStateButtonTextColor = viewState.getWhiteColor2();
                    }
                    updateLiveDataRegistration(13, viewStateButtonTextColor);


                    if (viewStateButtonTextColor != null) {
                        // read viewState.buttonTextColor.getValue()
                        viewStateButtonTextColorGet = safeUnbox(viewStateButtonTextColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x2c000L) != 0) {

                    if (viewState != null) {
                        // read viewState.rippleColor
                        viewStateRippleColor = viewState.getGray5Second();
                    }
                    updateLiveDataRegistration(14, viewStateRippleColor);


                    if (viewStateRippleColor != null) {
                        // read viewState.rippleColor.getValue()
                        viewStateRippleColorGet = safeUnbox(viewStateRippleColor.getValue());
                    }
            }
        }
        // 0x30000 matches only a baseViewModel change or a full refresh; theme bits never reach
        // this branch.
        if ((dirtyFlags & 0x30000L) != 0) {



                // A null viewModel skips this and leaves the local listener null, so both views
                // lose their click handler; otherwise the shared clickListener is created on first
                // use and pointed at the current viewModel.
                if (viewModel != null) {
                    // read baseViewModel::onAddClick
                    viewModelOnAddClickViewModel = (((clickListener == null) ? (clickListener = new NoteReminderPageFragmentBindingImpl.ViewModelClickListener()) : clickListener).withViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x28040L) != 0) {

            this.emptyHint.setTextColor(viewStatePrimaryTextColorGet);
        }
        if ((dirtyFlags & 0x28020L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.emptyHint, viewStateDrawableTopGet);
        }
        // emptyHint and actionButton share one listener, and both call onAddClick.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.emptyHint.setOnClickListener(viewModelOnAddClickViewModel);
            this.actionButton.setOnClickListener(viewModelOnAddClickViewModel);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            // Converters.convertColorToDrawable wraps the colour in a ColorDrawable, and each of
            // the two views gets its own from a separate call.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(viewStateBackgroundColorGet));
            ViewBindingAdapter.setBackground(this.linearLayoutTop, Converters.convertColorToDrawable(viewStateBackgroundColorGet));
        }
        // toolbarTitle follows the toolbar title colour rather than a text colour of its own.
        if ((dirtyFlags & 0x28080L) != 0) {

            this.toolbar.setTitleTextColor(viewStateToolbarTextColorGet);
            this.toolbarTitle.setTextColor(viewStateToolbarTextColorGet);
        }
        if ((dirtyFlags & 0x28100L) != 0) {

            this.searchInput.setTextColor(viewStateEditTextColorGet);
        }
        if ((dirtyFlags & 0x29000L) != 0) {

            this.searchInput.setHintTextColor(viewStateHintColorGet);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {

            this.actionButton.setTextColor(viewStateButtonTextColorGet);
            this.recordButton.setTextColor(viewStateButtonTextColorGet);
        }
        if ((dirtyFlags & 0x28800L) != 0) {

            BindingAdapters.applyColor(this.actionButton, viewStateSecondaryTextColorGet);
        }
        if ((dirtyFlags & 0x28010L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.recordButton, viewStateDrawableLeftGet);
        }
        if ((dirtyFlags & 0x28008L) != 0) {

            BindingAdapters.applyColor(this.recordButton, viewStateCountGet);
        }
        // Below API 21 this step is skipped, so searchButton keeps whatever tint it already has.
        if ((dirtyFlags & 0x28004L) != 0 && getBuildSdkInt() >= 21) {
            // image tint needs API 21

            this.searchButton.setImageTintList(Converters.convertColorToColorStateList(viewStateTintColorGet));
        }
        if ((dirtyFlags & 0x28400L) != 0) {

            ViewBindingAdapter.setBackground(this.linearLayoutBottom, viewStateFooterBackgroundGet);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {

            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(viewStateRippleColorGet));
        }
        if ((dirtyFlags & 0x28200L) != 0) {

            ViewBindingAdapter.setBackground(this.typeSpinner, viewStateBackgroundDrawableGet);
        }
        if ((dirtyFlags & 0x28002L) != 0) {

            this.searchEmptyHint.setTextColor(viewStateTextColorGet);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewState.backgroundColor
//   flag 1 (0x2L): viewState.textColor
//   flag 2 (0x4L): viewState.tintColor
//   flag 3 (0x8L): viewState.count
//   flag 4 (0x10L): viewState.drawableLeft
//   flag 5 (0x20L): viewState.drawableTop
//   flag 6 (0x40L): viewState.primaryTextColor
//   flag 7 (0x80L): viewState.toolbarTextColor
//   flag 8 (0x100L): viewState.editTextColor
//   flag 9 (0x200L): viewState.backgroundDrawable
//   flag 10 (0x400L): viewState.footerBackground
//   flag 11 (0x800L): viewState.secondaryTextColor
//   flag 12 (0x1000L): viewState.hintColor
//   flag 13 (0x2000L): viewState.buttonTextColor
//   flag 14 (0x4000L): viewState.rippleColor
//   flag 15 (0x8000L): viewState
//   flag 16 (0x10000L): baseViewModel
//   flag 17 (0x20000L): null
// flag mapping end
