/*
 * Shows a paged, searchable list of reminder notes, filtered by a notepad picked in a spinner, and
 * starts voice entry from a record button. Loading starts in loadNotepads. It rebuilds
 * viewModel.notepadList with defaultPad first, restores the spinner selection and calls
 * loadNextPage. loadNotes then fetches one page per call from NoteRepository and appends it
 * through onNotesLoaded, calling itself again until its count runs out. Search and spinner changes
 * go through queryNotes instead, which fetches only the first page and replaces the adapter list.
 * The binding, view model and adapter made in onCreateView must exist before onActivityCreated
 * wires the list, footer, toolbar and recorder.
 */
package com.alrelio.lyracss.note.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import events.ReminderEvent as AlarmEvent
import com.alrelio.lyracss.asr.engine.AsrEngine
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity
import com.alrelio.lyracss.note.adapter.ReminderAdapter
import com.alrelio.lyracss.note.adapter.TagSpinner
import com.alrelio.lyracss.note.beans.NotepadBean
import com.alrelio.lyracss.note.beans.ReminderBean
import com.alrelio.lyracss.note.databinding.NoteReminderPageFragmentBinding
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel
import com.alrelio.lyracss.note.viewmodel.ReminderViewModel
import com.alrelio.lyracss.sqlite.entity.EntityNote
import com.alrelio.lyracss.sqlite.entity.EntityNotepad
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import database.NoteRepository
import io.reactivex.rxjava3.functions.Consumer as Callback
import app.theme.ThemeViewModel
import speech.SpeechChecker as SpeechHelper
import app.permission.ToastUtil as ToastHelper
import tracking.ClickTracker
import refresh.FooterListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.ThreadManager
import app.permission.PermissionDialogHelper
import com.jakewharton.rxbinding4.view.clicks
import rxpermissions.PermissionHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class ReminderFragment : NRBaseFragment() {
    /**
     * Created in onCreateView. It holds notepadList, which the spinner positions index into, and
     * asrEngine, which receives this fragment as a listener.
     */
    lateinit var viewModel: ReminderViewModel
    /**
     * Reset to 0 by loadNotepads and queryNotes. The paging calls pass their own pageIndex
     * argument, which shadows this field inside them.
     */
    var pageIndex = 0
    /**
     * Starts empty in onCreateView. Its item count serves as the position for the next page that
     * loadNotes requests.
     */
    lateinit var mReminderAdapter: ReminderAdapter

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Shared Runnable that runs last in every chained load that reaches a zero count.
     */
    private val refreshEmptyStateTask = Runnable { refreshEmptyState() }
    /**
     * Hides actionButton and recordButton while the list scrolls. They reappear one second after
     * scrolling goes idle. Each idle event posts its own delayed show, so a scroll that starts
     * within that second can be followed by a show that is already queued.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mFragBinding.recyclerView.postDelayed({
                    mFragBinding.actionButton.visibility = View.VISIBLE
                    mFragBinding.recordButton.visibility = View.VISIBLE
                }, 1000)
            } else {
                mFragBinding.actionButton.visibility = View.GONE
                mFragBinding.recordButton.visibility = View.GONE
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
    private val marker = 33667789

    /**
     * Runs a fresh first-page query for the current text and notepad, then hides the keyboard.
     */
    private fun onSearchClick(view: View) = Unit.also {
        queryNotes()
        ClickTracker.hideSoftInput(mFragBinding.searchInput)
    }

    /**
     * Clearing the text makes queryNotes take its non-search branch, so the full list for the
     * selected notepad comes back.
     */
    private fun onClearClick(view: View) = Unit.also {
        mFragBinding.searchInput.setText("")
        queryNotes()
    }

    /**
     * Always returns true, so the field consumes every editor action. Send and Done run a query.
     * Any other action queries only when it comes with an Enter key-down event, and otherwise does
     * nothing.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != android.view.inputmethod.EditorInfo.IME_ACTION_SEND && actionId != android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            if (event != null) {
                if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    queryNotes()
                    ClickTracker.hideSoftInput(v)
                    return true
                }
            }
            return true
        }
        queryNotes()
        ClickTracker.hideSoftInput(v)
        return true
    }

    /**
     * Load-more handler from the refresh layout; pull-to-refresh itself is turned off in
     * setupRefreshLayout. The load runs on ThreadManager's single executor, not on the main
     * thread.
     */
    private fun onRefresh(refreshlayout: RefreshLayout) {
        if (activity != null) {
            mFragBinding.emptyHint.visibility = View.GONE
        }
        ThreadManager.getInstance().executeSingle { refreshInBackground(refreshlayout) }
    }

    private fun refreshInBackground(refreshlayout: RefreshLayout) {
        // The count is null, so loadNotes fetches one page starting at the current adapter size.
        // It then recurses with count 0, which posts finishRefresh and refreshEmptyStateTask to
        // the main thread.
        loadNotesForSelection(pageType, null, Runnable { finishRefresh(refreshlayout) }, null, mReminderAdapter.getReminders().size)
    }

    private fun finishRefresh(refreshlayout: RefreshLayout) {
        refreshlayout.finishLoadMore()
    }

    /**
     * Final step of a successful chain: the pre callback runs, then the after callback, then the
     * empty-state check.
     */
    private fun runCallbacksAndRefresh(
        callbackPreExecute: Runnable?,
        callbackAfterExecute: Runnable?,
    ) {
        callbackPreExecute?.run()
        callbackAfterExecute?.run()
        refreshEmptyStateTask.run()
    }

    /**
     * Appends one fetched page and then continues the chain. The listener is removed during the
     * append so that scroll events caused by the change do not hide or show the buttons.
     */
    private fun onNotesLoaded(
        pageIndex: Int,
        notepadId: Long,
        pageSize: Int,
        callbackPreExecute: Runnable?,
        callbackAfterExecute: Runnable?,
        count: Int?,
        notes: List<EntityNote>,
    ) {
        mFragBinding.recyclerView.removeOnScrollListener(scrollListener)
        // Turns database rows into list beans. dt_schedule is kept only when scheduled is 1, and
        // the integer alarm and agenda flags become booleans.
        val list: MutableList<ReminderBean> = ArrayList<ReminderBean>()
        for (note in notes) {
            list.add(
                ReminderBean(
                    note.id,
                    note.pid,
                    note.title,
                    note.cotent,
                    note.image,
                    note.dt_start,
                    if (note.scheduled == 1) note.dt_schedule else null,
                    note.alarm == 1,
                    note.agenda == 1,
                    note.status,
                    note.agenda_id
                )
            )
        }
        mReminderAdapter.appendReminders(list, null, pageIndex)
        mFragBinding.recyclerView.addOnScrollListener(scrollListener)
        // An empty page marks the footer as having no more data. The chain still continues below
        // until its count reaches zero.
        if (list.size == 0) {
            mFragBinding.refreshLayout.setNoMoreData(true)
        }
        // Each page lowers the count by one. A null count becomes 0, so that load ends after a
        // single page. The next request starts at the new adapter size. Example: count 3 with 10
        // items loaded gives loadNotes with count 2 and pageIndex 10.
        loadNotes(notepadId, pageSize, callbackPreExecute, callbackAfterExecute, if (count != null) count - 1 else 0, mReminderAdapter.getReminders().size)
    }

    /**
     * On failure the chain stops. Both callbacks run here directly, without refreshEmptyState and
     * without a post to the main thread.
     */
    private fun onNotesLoadError(callbackPreExecute: Runnable?, callbackAfterExecute: Runnable?, error: Throwable) {
        callbackPreExecute?.run()
        callbackAfterExecute?.run()
        return
    }

    private fun onSearchLoadError(callbackPreExecute: Runnable?, callbackAfterExecute: Runnable?, error: Throwable) {
        callbackPreExecute?.run()
        callbackAfterExecute?.run()
        return
    }

    private fun onNotepadLoadError(callbackPreExecute: Runnable?, callbackAfterExecute: Runnable?, error: Throwable) {
        callbackPreExecute?.run()
        callbackAfterExecute?.run()
        return
    }

    private fun onNotepadSearchError(callbackPreExecute: Runnable?, callbackAfterExecute: Runnable?, error: Throwable) {
        callbackPreExecute?.run()
        callbackAfterExecute?.run()
        return
    }

    /**
     * notepad is the selection captured before loadNotepads cleared the list. Example: if it had
     * noteId 7 and now sits at list position 3 behind defaultPad, the spinner is restored to 3. If
     * it is gone, index stays -1 and setupTagSpinner falls back to 0.
     */
    private fun onNotepadsLoaded(notepad: NotepadBean, notepads: List<EntityNotepad>) {
        mFragBinding.searchInput.setText("")
        for (notepad1 in notepads) {
            viewModel.notepadList.add(NotepadBean(notepad1))
        }
        // defaultPad is always put at position 0, after the loaded pads are added.
        viewModel.notepadList.add(0, defaultPad)
        var index = -1
        for ((i, item) in viewModel.notepadList.withIndex()) {
            if (item.noteId == notepad.noteId) {
                index = i
                break
            }
        }
        this.setupTagSpinner(index)
        // Reloads enough pages from the start to cover the number of items currently in the
        // adapter.
        this.loadNextPage(mReminderAdapter.getReminders().size)
    }

    /**
     * Pre callback of loadNextPage, so it runs after all its pages have loaded. It empties the
     * search field and scrolls to the top. The scroll is posted so it runs after the pending
     * layout.
     */
    private fun updateListAndScroll() {
        if (activity != null) {
            mFragBinding.recyclerView.removeOnScrollListener(scrollListener)
            mFragBinding.searchInput.setText("")
            if (mReminderAdapter.getReminders().size > 0) {
                mFragBinding.recyclerView.post {
                    val layoutManager = mFragBinding.recyclerView.getLayoutManager() as LinearLayoutManager
                    layoutManager.scrollToPosition(0)
                }
            }
            mFragBinding.recyclerView.addOnScrollListener(scrollListener)
        }
    }

    private fun onNotepadsError(error: Throwable) = Unit
    /**
     * Returns defaultPad while notepadList is empty or the spinner has nothing selected. Otherwise
     * it returns the pad at the spinner's position, so the spinner items and notepadList must stay
     * in the same order.
     */
    val selectedNotepad: NotepadBean
        get() = if (viewModel.notepadList.size == 0 || mFragBinding.typeSpinner.selectedItemPosition == -1) defaultPad else viewModel.notepadList[mFragBinding.typeSpinner.selectedItemPosition]

    /**
     * Opens the voice record screen with request code 999. onActivityResult reloads the notepads
     * when that screen returns RESULT_OK.
     */
    override fun initViews() {
        if (activity != null) {
            val intent = Intent(activity, ReminderRecordActivity::class.java)
            intent.putExtra("type", NRBaseViewModel.RecordAction.VOICE.ordinal)
            startActivityForResult(intent, 999)
        }
    }

    override fun onRecoveryFinished() = loadNotepads()

    /**
     * The selection is read before clear() because selectedNotepad reads from notepadList. Once
     * the list is cleared it would always give defaultPad.
     */
    fun loadNotepads() {
        val notepad = selectedNotepad
        viewModel.notepadList.clear()
        mFragBinding.refreshLayout.resetNoMoreData()
        // The list is filled and the first pages are loaded only when this query delivers, in
        // onNotepadsLoaded. An error is ignored, so the spinner stays empty.
        NoteRepository.queryNotepads().subscribe({ notepads -> onNotepadsLoaded(notepad, notepads) }, { error -> onNotepadsError(error) })
        pageIndex = 0
    }

    fun setupToolbar() {
        mFragBinding.toolbarTitle.text = "待办"
        (activity as BaseCompatActivity).initToolbar(mFragBinding.toolbar, !isHidden)
    }

    fun bindListeners() {
        // searchButton runs the search; clearButton empties the field and re-queries.
        mFragBinding.searchButton.setOnClickListener { view -> onSearchClick(view) }
        mFragBinding.clearButton.setOnClickListener { view -> onClearClick(view) }
        mFragBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
    }

    /**
     * Only load-more is enabled, and it auto-triggers even when the content does not fill the
     * screen. Each trigger goes to onRefresh.
     */
    fun setupRefreshLayout(refreshLayout: SmartRefreshLayout) {
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableOverScrollDrag(false)
        refreshLayout.setEnableScrollContentWhenLoaded(true)
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        refreshLayout.setOnLoadMoreListener { refreshlayout -> onRefresh(refreshlayout) }
        mFragBinding.refreshFooter.setMyListener(object : FooterListener {
            override fun onFinish(refreshLayout: RefreshLayout, success: Boolean) = Unit
            // The footer hides the floating buttons while a load is in progress. They come back
            // 500 ms after the load finishes, which is shorter than the scroll listener's
            // one-second delay.
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                when (newState) {
                    RefreshState.Loading, RefreshState.LoadReleased -> {
                        mFragBinding.actionButton.visibility = View.GONE
                        mFragBinding.recordButton.visibility = View.GONE
                    }
                    RefreshState.LoadFinish -> {
                        mFragBinding.recyclerView.postDelayed({
                            mFragBinding.actionButton.visibility = View.VISIBLE
                            mFragBinding.recordButton.visibility = View.VISIBLE
                        }, 500)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Builds the spinner items from notepadList names, in list order. A null or negative index
     * selects position 0.
     */
    fun setupTagSpinner(tagIndex: Int?) {
        if (context != null) {
            val listTag: MutableList<String> = ArrayList()
            for (item in viewModel.notepadList) {
                listTag.add(item.name)
            }
            val adapter = TagSpinner(context, listTag)
            mFragBinding.typeSpinner.adapter = adapter
            var pos = 0
            if (tagIndex != null && tagIndex >= 0) {
                pos = tagIndex
            }
            // The listener is detached while the selection is set, so this programmatic selection
            // does not run queryNotes. Later user choices reset the no-more-data flag and query
            // again from the first page.
            mFragBinding.typeSpinner.onItemSelectedListener = null
            mFragBinding.typeSpinner.setSelection(pos, false)
            mFragBinding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    mFragBinding.refreshLayout.resetNoMoreData()
                    queryNotes()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Loads pages for the selected notepad if its noteId is still in notepadList. Otherwise it
     * falls back to defaultPad's id.
     */
    fun loadNotesForSelection(
        pageSize: Int,
        callbackPreExecute: Runnable?,
        callbackAfterExecute: Runnable?,
        count: Int?,
        pageIndex: Int,
    ) {
        val notepadId = selectedNotepad.noteId
        var target: NotepadBean? = null
        for (item in viewModel.notepadList) {
            if (item.noteId == notepadId) {
                target = item
                break
            }
        }
        if (target != null) {
            loadNotes(notepadId, pageSize, callbackPreExecute, callbackAfterExecute, count, pageIndex)
        } else {
            loadNotes(defaultPad.noteId, pageSize, callbackAfterExecute, callbackPreExecute, count, pageIndex)
        }
    }

    /**
     * Synchronized because it is entered both from the background executor in onRefresh and from
     * the chains started by loadNextPage.
     */
    @Synchronized
    fun loadNotes(
        notepadId: Long,
        pageSize: Int,
        callbackPreExecute: Runnable?,
        callbackAfterExecute: Runnable?,
        count: Int?,
        pageIndex: Int,
    ) {
        // A null count means one load. A count of zero or less ends the chain by posting the
        // callbacks and the empty-state check to the main thread.
        var shouldProcess = true
        if (count != null) {
            shouldProcess = count > 0
        }
        if (!shouldProcess) {
            ThreadManager.getInstance().postMain {
                runCallbacksAndRefresh(callbackPreExecute, callbackAfterExecute)
            }
            return
        }
        val onLoaded = Callback<List<EntityNote>> { notes ->
            onNotesLoaded(pageIndex, notepadId, pageSize, callbackPreExecute, callbackAfterExecute, count, notes)
        }
        // The notepad id -1 picks the queries that take no notepad id. A non-blank search field
        // picks the search variants in both branches.
        if (notepadId == -1L) {
            if (mFragBinding.searchInput.text.isBlank()) {
                NoteRepository.queryNotes(1, pageSize, pageIndex, true).subscribe(onLoaded, { error ->
                    onNotesLoadError(callbackPreExecute, callbackAfterExecute, error)
                })
            } else {
                NoteRepository.searchNotesPaged(1, mFragBinding.searchInput.text.toString(), pageSize, pageIndex, true).subscribe(onLoaded, { error ->
                    onSearchLoadError(callbackPreExecute, callbackAfterExecute, error)
                })
            }
        } else {
            if (mFragBinding.searchInput.text.isBlank()) {
                NoteRepository.queryNotesInRange(1, notepadId, pageSize, pageIndex, true).subscribe(onLoaded, { error ->
                    onNotepadLoadError(callbackPreExecute, callbackAfterExecute, error)
                })
            } else {
                NoteRepository.searchNotes(1, notepadId, mFragBinding.searchInput.text.toString(), pageSize, pageIndex, true).subscribe(onLoaded, { error ->
                    onNotepadSearchError(callbackPreExecute, callbackAfterExecute, error)
                })
            }
        }
    }

    /**
     * Requests count / pageType + 1 pages starting at position 0. Example: 25 items with a
     * pageType of 10 gives 3 pages. updateListAndScroll runs once the last page is in.
     */
    fun loadNextPage(count: Int) {
        val callbackPreExecute = Runnable { updateListAndScroll() }
        loadNotesForSelection(pageType, callbackPreExecute, null, count / pageType + 1, 0)
    }

    /**
     * Shows emptyHint or the list, depending on whether the adapter has items. It is skipped once
     * the fragment has no activity.
     */
    private fun refreshEmptyState() {
        if (activity != null) {
            mFragBinding.emptyHint.visibility = if (mReminderAdapter.getReminders().size > 0) View.GONE else View.VISIBLE
            mFragBinding.recyclerView.visibility = if (mReminderAdapter.getReminders().size > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Undoes the registrations made in setupRecordButton. It is called from onDestroyView before
     * super.onDestroyView().
     */
    fun releaseListeners() {
        mFragBinding.recordButton.setRecordListener(null)
        mFragBinding.recordButton.setAudioRecord(null)
        viewModel.asrEngine.removeRListener(this)
    }

    override fun setPaused(paused: Boolean) {
        super.setPaused(paused)
    }

    /**
     * The layout manager and adapter are set before loadNotepads, so the first appended pages have
     * a list to go into.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mFragBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mFragBinding.recyclerView.adapter = mReminderAdapter
        mFragBinding.recordButton.text = "语音待办"
        setupRefreshLayout(mFragBinding.refreshLayout)
        setupToolbar()
        loadNotepads()
        bindListeners()
        // attachVoiceInput runs before setupRecordButton, which then sets the record listener and
        // audio strategy on the same button.
        super.attachVoiceInput(viewModel, mFragBinding.recordButton)
        setupRecordButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            loadNotepads()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding and view model are made here, before onActivityCreated uses them.
        // viewModel.attach and startObserving are paired with stopObserving in onDestroyView.
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        val binding: NoteReminderPageFragmentBinding = NoteReminderPageFragmentBinding.inflate(inflater, container, false)
        mFragBinding = binding
        viewModel = ViewModelProvider(this).get(ReminderViewModel::class.java)
        viewModel.attach(this)
        viewModel.startObserving()
        mFragBinding.setBaseViewModel(viewModel)
        mFragBinding.setViewState(ThemeViewModel.getInstance())
        super.bindViewModel(viewModel)
        mFragBinding.lifecycleOwner = this
        // The adapter starts with an empty list, and an empty list is also submitted to it.
        mReminderAdapter = ReminderAdapter(this, ArrayList())
        mReminderAdapter.submitList(ArrayList())
        return mFragBinding.root
    }

    override fun onDestroyView() {
        // Observation stops and the recorder and ASR listeners are released while the binding
        // still exists. The view cache is cleared after super.
        viewModel.stopObserving()
        releaseListeners()
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Connects the record button to the recorder and the ASR engine. Each click asks for the
     * microphone, phone-state and coarse-location permissions, with an explanation shown for each.
     */
    fun setupRecordButton() {
        mFragBinding.recordButton.setRecordListener(recordlistener)
        mFragBinding.recordButton.setAudioRecord(strategy)
        viewModel.asrEngine.addRListener(this)
        PermissionHelper(this)
        mFragBinding.recordButton.clicks().subscribe { o: Any? ->
            if (context == null) return@subscribe
            val permissionDialogHelper = PermissionDialogHelper()
            permissionDialogHelper.requestPermissions(
                requireContext(),
                PermissionHelper(this),
                "reminderfragmentapplypermissions1",
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                arrayOf(
                    PermissionDialogHelper.PermissionInfo("麦克风", "为您提供语音识别"),
                    PermissionDialogHelper.PermissionInfo("设备标识信息", "为您保障语音识别状态"),
                    PermissionDialogHelper.PermissionInfo("位置", "为您提供更智能语音识别")
                ),
                { //权限已授予
                    // On grant, the view model becomes the ASR speech handler. Recording starts
                    // only when SpeechHelper.check returns false.
                    val speechListener = viewModel
                    AsrEngine.getInstance().setSpeechHandler(speechListener)
                    val speechHelper = SpeechHelper()
                    // Nothing further happens when check returns true. Otherwise rmsValue is
                    // reset, the record button is clicked, and the example hint is shown.
                    if (speechHelper.check(speechListener, requireActivity())) {
                    } else {
                        // rmsValue is reset before the programmatic click starts a recording, and
                        // an example phrase hint is then shown.
                        rmsValue = 0.0
                        mFragBinding.recordButton.clickButton()
                        super.showRecordHint("\"明天下午三点找王总谈生意\"")
                    }
                },
                { //权限被拒绝
                    showPermissionDenied()
                }
            )
        }
    }

    /**
     * Runs when the permission request is denied; it only shows a short toast.
     */
    private fun showPermissionDenied() {
        ToastHelper.show("小主，没有足够的权限哦", Toast.LENGTH_SHORT)
    }

    /**
     * Always starts from the first page (offset 0) and replaces the adapter contents rather than
     * appending. While the notepads are not loaded, selectedNotepad gives defaultPad (all pads).
     */
    fun queryNotes() {
        // The query is picked from two things: whether the search text is blank, and whether the
        // selected noteId is -1, meaning no single notepad.
        pageIndex = 0
        val noteId = selectedNotepad.noteId
        if (!mFragBinding.searchInput.text.isBlank()) {
            if (noteId == -1L) {
                val onResults = Callback<List<EntityNote>> { results -> onSearchResultsLoaded(results) }
                // The completion and error handlers used by queryNotes do nothing, so a failed
                // query leaves the list and hints as they were.
                NoteRepository.searchNotesPaged(1, mFragBinding.searchInput.text.toString(), pageType, 0, true).subscribe(onResults, { error -> onSearchError(error) }, { onSearchComplete() })
            } else {
                val onResults = Callback<List<EntityNote>> { results -> onSearchResultsLoaded(results) }
                NoteRepository.searchNotes(1, noteId, mFragBinding.searchInput.text.toString(), pageType, 0, true).subscribe(onResults, { error -> onSearchError(error) }, { onSearchComplete() })
            }
        } else {
            // Both non-search branches share onNotesListLoaded. They differ only in whether the
            // query is limited to one notepad.
            val onResults = Callback<List<EntityNote>> { results -> onNotesListLoaded(results) }
            if (noteId == -1L) {
                NoteRepository.queryNotes(1, pageType, 0, true).subscribe(onResults, { error -> this.onTagError(error) }, { this.onTagComplete() })
            } else {
                NoteRepository.queryNotesInRange(1, noteId, pageType, 0, true).subscribe(onResults, { error -> this.onPageError(error) }, { this.onPageComplete() })
            }
        }
    }

    private fun onTagError(error: Throwable) = Unit
    private fun onTagComplete() = Unit
    private fun onPageError(error: Throwable) = Unit
    private fun onPageComplete() = Unit
    private fun onSearchError(error: Throwable) = Unit
    private fun onSearchComplete() = Unit
    /**
     * Uses the same row-to-bean conversion as onNotesLoaded. The scroll listener is detached while
     * the list is replaced.
     */
    private fun onSearchResultsLoaded(results: List<EntityNote>) {
        mFragBinding.recyclerView.removeOnScrollListener(scrollListener)
        val list = mutableListOf<ReminderBean>()
        for (item in results) {
            list.add(
                ReminderBean(
                    item.id,
                    item.pid,
                    item.title,
                    item.cotent,
                    item.image,
                    item.dt_start,
                    if (item.scheduled == 1) item.dt_schedule else null,
                    item.alarm == 1,
                    item.agenda == 1,
                    item.status,
                    item.agenda_id
                )
            )
        }
        // For search results, an empty result shows searchEmptyHint while emptyHint stays hidden. The
        // plain list in onNotesListLoaded shows emptyHint instead.
        mReminderAdapter.submitList(list)
        mFragBinding.searchEmptyHint.visibility = if (mReminderAdapter.getReminders().size > 0) View.GONE else View.VISIBLE
        mFragBinding.recyclerView.visibility = if (mReminderAdapter.getReminders().size > 0) View.VISIBLE else View.GONE
        mFragBinding.emptyHint.visibility = View.GONE
        mFragBinding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Replaces the whole adapter list with the first page. Unlike onNotesLoaded, it starts no
     * further loads.
     */
    private fun onNotesListLoaded(results: List<EntityNote>) {
        mFragBinding.recyclerView.removeOnScrollListener(scrollListener)
        val list = mutableListOf<ReminderBean>()
        for (item in results) {
            list.add(
                ReminderBean(
                    item.id,
                    item.pid,
                    item.title,
                    item.cotent,
                    item.image,
                    item.dt_start,
                    if (item.scheduled == 1) item.dt_schedule else null,
                    item.alarm == 1,
                    item.agenda == 1,
                    item.status,
                    item.agenda_id
                )
            )
        }
        mReminderAdapter.submitList(list)
        // The plain list never shows searchEmptyHint; emptiness is signalled through emptyHint only.
        mFragBinding.searchEmptyHint.visibility = View.GONE
        mFragBinding.emptyHint.visibility = if (mReminderAdapter.getReminders().size > 0) View.GONE else View.VISIBLE
        mFragBinding.recyclerView.visibility = if (mReminderAdapter.getReminders().size > 0) View.VISIBLE else View.GONE
        mFragBinding.recyclerView.addOnScrollListener(scrollListener)
        mReminderAdapter.getReminders().size
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popAlarmDialog(event: AlarmEvent) = Unit

    companion object
}
