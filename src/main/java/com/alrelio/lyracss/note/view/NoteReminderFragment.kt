/*
 * Hosts NoteFragment and ReminderFragment children behind a two-tab TabLayout and switches between
 * them by hiding and showing rather than replacing. The selected index moves from
 * savedInstanceState into stateBundle in onCreate. selectInitialTab reads it when the view is
 * built, and it is written back on every switch and in onSaveInstanceState. Tab text and indicator
 * colours follow ThemeViewModel LiveData. View-bound state (the tab listener, the fragments list
 * and hasTransacted) is set up in onCreateView and undone in onDestroyView.
 */
package com.alrelio.lyracss.note.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import flags.AdFlags
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.view.BaseFragment
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.databinding.FragmentMainBinding
import com.alrelio.lyracss.note.viewmodel.NoteReminderMainViewModel
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import app.theme.ThemeViewModel

class NoteReminderFragment: BaseFragment() {
    lateinit var  viewModel: NoteReminderMainViewModel
    lateinit var  mFragBinding : FragmentMainBinding
    lateinit var listener: OnTabSelectedListener

    /**
     * Created once per fragment instance in onCreate, reusing any child the fragment manager
     * restored.
     */
    private lateinit var mNoteFragment : NoteFragment
    private lateinit var mReminderFragment : ReminderFragment

    /**
     * setTabTextColors needs both colours, so each handler reads the other colour's current value
     * with !!. That LiveData must already hold a value when this fires.
     */
    private fun onTabNormalColorChanged(color:Int){
        mFragBinding.tabLayout.setTabTextColors(color,ThemeViewModel.getInstance().nrTabSelectText.value!!)
    }

    private fun onTabSelectedColorChanged(color:Int){
        mFragBinding.tabLayout.setTabTextColors(ThemeViewModel.getInstance().titleBlack7.value!!,color)
    }

    private fun onTabIndicatorColorChanged(color:Int){
        mFragBinding.tabLayout.setSelectedTabIndicatorColor(color)
    }

    /**
     * -1 means no child has been shown yet. The listeners compare against it to skip switching to
     * the tab already shown.
     */
    private var currentTabIndex = -1
    val fragments = mutableListOf<Fragment>()
    /**
     * False until the first transaction, so the first child shown appears without the fade
     * animation.
     */
    private var hasTransacted = false
    /**
     * Carries the tab index under "reminderposition" from onCreate to selectInitialTab and across
     * switches.
     */
    private var stateBundle = Bundle()
    private var savedReminderPosition :Int? = null

    private fun setupTabs(){
        listener = object:OnTabSelectedListener{
            // TabLayout reports selecting the already-selected tab as a reselection, so this
            // repeats onTabSelected. The initial selectTab can arrive here when the wanted tab is
            // already selected on a fresh layout.
            override fun onTabReselected(tab: Tab?) {
                if(currentTabIndex != (tab?.position ?: -1)){
                    // Position 0 maps to mNoteFragment; any other position, including a null tab,
                    // maps to mReminderFragment.
                    val fragment: NRBaseFragment = if (tab?.position == 0) mNoteFragment else mReminderFragment
                    commitFragmentSwitch(fragment)
                    currentTabIndex = tab?.position ?: 0
                    stateBundle.putInt("reminderposition",tab?.position ?: -1)
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                
            }

            override fun onTabSelected(tab: Tab?) {
                if(currentTabIndex != (tab?.position ?: -1)){
                    val fragment: NRBaseFragment = if (tab?.position == 0) mNoteFragment else mReminderFragment
                    commitFragmentSwitch(fragment)
                    currentTabIndex = tab?.position ?: 0
                    stateBundle.putInt("reminderposition",tab?.position ?: -1)
                }
            }
        }
        mFragBinding.tabLayout.addOnTabSelectedListener(listener)
        selectInitialTab(mFragBinding.root)
    }

    private fun selectInitialTab(view: View) {
        // A saved index wins; -1 means none was saved.
        val index = stateBundle.getInt("reminderposition", -1).also {
            savedReminderPosition = it
        }.let {
            // without a saved position, the default tab depends on the app variant and its flags
            if (it != -1) it else {
                // Two package-name checks choose which AdFlags fields to consult; any other
                // package uses tab 0.
                if (BaseApplication.mContext.packageName.contains("angketools".lowercase())) {
                    val useNoteRecordFlag =
                        AdFlags.getInstance().run {
                            // The first non-NONE value among the home, tab and default fields
                            // decides, and the expression is true for anything except REMINDER.
                            // For example, homeSlot NONE with tabSlot REMINDER gives tab 1, while
                            // all NONE gives tab 0.
                            if (homeSlot != AdFlags.Slot.NONE) {
                                homeSlot == AdFlags.Slot.NOTE || homeSlot != AdFlags.Slot.REMINDER
                            } else {
                                if (tabSlot != AdFlags.Slot.NONE) {
                                    tabSlot == AdFlags.Slot.NOTE || tabSlot != AdFlags.Slot.REMINDER
                                } else {
                                    defaultSlot == AdFlags.Slot.NOTE || defaultSlot != AdFlags.Slot.REMINDER
                                }
                            }
                        }
                    if(useNoteRecordFlag)  0 else 1
                } else if(BaseApplication.mContext.packageName.contains("xiaoyurem".lowercase())) {
                    val useNoteRecordFlag =
                        AdFlags.getInstance().run {
                            // The same rule, applied to the Kind fields.
                            if (homeKind != AdFlags.Kind.NONE) {
                                homeKind == AdFlags.Kind.NOTE || homeKind != AdFlags.Kind.REMINDER
                            } else {
                                if (tabKind != AdFlags.Kind.NONE) {
                                    tabKind == AdFlags.Kind.NOTE || tabKind != AdFlags.Kind.REMINDER
                                } else {
                                    defaultKind == AdFlags.Kind.NOTE || defaultKind != AdFlags.Kind.REMINDER
                                }
                            }
                        }
                    if(useNoteRecordFlag)  0 else 1
                }else 0
            }
        }
        // Reset so the switch triggered by the selectTab below is not animated.
        hasTransacted = false
        mFragBinding.tabLayout.selectTab(
            mFragBinding.tabLayout.getTabAt(index), true
        )
    }

    private fun commitFragmentSwitch(fragment: Fragment){
        // The fade animation is set on every transaction after the first, then the flag is raised.
        val ft = childFragmentManager
            .beginTransaction()
            .also {
                if(hasTransacted){
                    it.setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                }
                hasTransacted = true
            }
        // add the target fragment on first use, then show it and hide the others
        if(!mNoteFragment.isAdded){
            // Children are matched by simple class name. Each is added to R.id.fragment once,
            // tagged with its class name.
            if (fragment::class.java.simpleName == mNoteFragment::class.java.simpleName) {
                ft.add(R.id.fragment, mNoteFragment, NoteFragment::class.java.simpleName)
            }
        }
        if(!mReminderFragment.isAdded){
            if (fragment::class.java.simpleName == mReminderFragment::class.java.simpleName) {
                ft.add(R.id.fragment, mReminderFragment, ReminderFragment::class.java.simpleName)
            }
        }
        // The target is shown and the other child hidden, but only if already added. A child added
        // in this same transaction is not yet isAdded and becomes visible through the add itself.
        fragments.forEach {
            if (it::class.java.simpleName != fragment::class.java.simpleName){
                if(it.isAdded){
                    ft.hide(it)
                }
            }else{
                if(it.isAdded){
                    ft.show(it)
                }
            }
        }
        // Runs synchronously so isAdded is already true on the next switch, and it is allowed
        // after the state has been saved.
        ft.commitNowAllowingStateLoss()
    }

    private fun removeTabListener() {
        mFragBinding.tabLayout.removeOnTabSelectedListener(listener)
    }

    /**
     * Forwards visibility only to the child of the selected tab, and only once that child is
     * added.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        val selectedIndex = mFragBinding.tabLayout.selectedTabPosition
        val fragment: NRBaseFragment = if (selectedIndex == 0) mNoteFragment else mReminderFragment
        if (fragment.isAdded) {
            fragment.onVisibilityChanged(visible)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mFragBinding.lifecycleOwner = this
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        ThemeViewModel.getInstance().titleBlack7.observe(viewLifecycleOwner){
            onTabNormalColorChanged(it)
        }
        ThemeViewModel.getInstance().nrTabSelectText.observe(viewLifecycleOwner){
            onTabSelectedColorChanged(it)
        }
        ThemeViewModel.getInstance().nrTabIndicator.observe(viewLifecycleOwner){
            onTabIndicatorColorChanged(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores children, and reusing them avoids adding
        // a second instance of either.
        mNoteFragment = childFragmentManager.fragments.firstOrNull { it is NoteFragment } as? NoteFragment ?: NoteFragment()
        mReminderFragment = childFragmentManager.fragments.firstOrNull { it is ReminderFragment } as? ReminderFragment ?: ReminderFragment()
        // Only the saved index is copied here; selectInitialTab reads it when the view is built.
        savedInstanceState?.apply {
            stateBundle.putInt(
                "reminderposition",
                getInt(
                    "reminderposition",
                    -1
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        mFragBinding = FragmentMainBinding.inflate(inflater,container,false)
        // attachFragment and prepare here are paired with release in onDestroyView.
        viewModel = ViewModelProvider(this).get(NoteReminderMainViewModel::class.java).also {
            it.attachFragment(this)
            it.prepare()
        }
        mFragBinding.viewModel = viewModel
        mFragBinding.themeViewModel = ThemeViewModel.getInstance()
        // Filled with each view, since onDestroyView empties it and a view made again runs no
        // onCreate; the order gives the note fragment index 0, matching tab 0.
        if(fragments.size == 0) {
            fragments.add(mNoteFragment)
            fragments.add(mReminderFragment)
        }
        setupTabs()
        return mFragBinding.root
    }

    override fun onDestroyView() {
        // Detaches the listener from the old TabLayout and resets hasTransacted, so the next
        // view's first switch is not animated.
        viewModel.release()
        removeTabListener()
        fragments.clear()
        hasTransacted = false
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the shown tab so onCreate can restore it. mFragBinding must be initialised by
        // this point.
        super.onSaveInstanceState(outState.apply {
            putInt("reminderposition",mFragBinding.tabLayout.selectedTabPosition)
        })
    }

    companion object {

    }
}
