/*
 * Shows the notes as a two-column staggered grid, filtered by a notepad spinner and by optional
 * search text, with load-more paging and voice note entry. onCreateView builds the binding, view
 * model and adapter, and onActivityCreated wires the list, refresh footer, toolbar, search
 * listeners and voice button. onRecoveryFinished rebuilds viewModel.notepadList, then the spinner,
 * then the list. A search or a spinner change goes through resetAndLoad, which replaces the list
 * with its first page. Load-more and refreshNoteList go through the loadNotes, fetchNotes and
 * onMoreNotesLoaded chain, which uses the adapter's current size as the query offset. The spinner
 * position indexes notepadList directly, so both must keep the same order.
 */
package com.alrelio.lyracss.note.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity
import com.alrelio.lyracss.note.adapter.StaggeredGridAdapter
import com.alrelio.lyracss.note.adapter.TagSpinner
import com.alrelio.lyracss.note.beans.NotepadBean
import com.alrelio.lyracss.note.databinding.NoteReminderPageFragmentBinding
import com.alrelio.lyracss.note.ui.SpaceItemDecoration
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel
import com.alrelio.lyracss.note.viewmodel.NoteViewModel
import com.alrelio.lyracss.sqlite.entity.EntityNote
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.core.AnalyticsReporter
import app.core.ThreadManager
import database.NoteRepository
import refresh.FooterListener
import model.NoteBean
import app.permission.PermissionDialogHelper
import app.permission.PermissionDialogHelper.PermissionInfo
import rxpermissions.PermissionHelper as PermissionRequester
import com.jakewharton.rxbinding4.view.clicks
import speech.SpeechChecker
import app.theme.ThemeViewModel
import tracking.ClickTracker
import app.util.ScreenUtil
import app.permission.ToastUtil

class NoteFragment : NRBaseFragment() {
    lateinit var viewModel: NoteViewModel

    private var pageIndex: Int = 0
    private var loading: Boolean = false
    private lateinit var noteAdapter: StaggeredGridAdapter

    /**
     * Undoes the three registrations made in setupVoiceRecord. onDestroyView calls it before
     * stopObserving, so the record button and the speech engine no longer call back into this
     * fragment once its view is gone.
     */
    fun releaseVoiceRecord() {
        mFragBinding.recordButton.setRecordListener(null)
        mFragBinding.recordButton.setAudioRecord(null)
        viewModel.asrEngine.removeRListener(this)
    }

    override fun setPaused(paused: Boolean) {
        super.setPaused(paused)
    }


    /**
     * The adapter already exists here because onCreateView created it. onRecoveryFinished uses the
     * refresh layout, so setupRefreshLayout runs before it. attachVoiceInput is called before
     * setupVoiceRecord installs the listener and recording strategy on the same button.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mFragBinding.recyclerView.layoutManager = staggeredGridLayoutManager
        mFragBinding.recyclerView.adapter = noteAdapter
        mFragBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtil.dip2px(BaseApplication.instance, 11f)
            )
        )
        mFragBinding.recordButton.setText("语音笔记")
        setupRefreshLayout(mFragBinding.refreshLayout)
        setupToolbar()
        onRecoveryFinished()
        bindListeners()
        super.attachVoiceInput(viewModel, mFragBinding.recordButton)
        setupVoiceRecord()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 is the request code that initViews passes to startActivityForResult. A successful
        // return from that screen reloads the notepads and the note list.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            onRecoveryFinished()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The binding must be assigned before the view model is bound to it. The adapter starts
        // with an empty list, and later loads fill it through appendData and replaceData.
        super.onCreateView(layoutInflater, viewGroup, bundle)
        setHasOptionsMenu(true)
        mFragBinding = NoteReminderPageFragmentBinding.inflate(layoutInflater,viewGroup,false)
        viewModel = ViewModelProvider(this).get(NoteViewModel::class.java)
        viewModel.attach(this)
        // Paired with stopObserving in onDestroyView, so observation lasts only as long as the
        // view.
        viewModel.startObserving()
        mFragBinding.setBaseViewModel(viewModel)
        mFragBinding.setViewState(ThemeViewModel.getInstance())
        super.bindViewModel(viewModel)
        mFragBinding.setLifecycleOwner(this)
        noteAdapter = StaggeredGridAdapter(this, ArrayList<NoteBean>())
        return mFragBinding.root
    }

    override fun onDestroyView() {
        releaseVoiceRecord()
        viewModel.stopObserving()
        super.onDestroyView()
    }

    /**
     * 初始化语音输入
     */
    private fun setupVoiceRecord() {
        mFragBinding.recordButton.setRecordListener(recordlistener)
        mFragBinding.recordButton.setAudioRecord(strategy)
        viewModel.asrEngine.addRListener(this)
        // Every click goes through the permission request first. Only a granted request reaches
        // startVoiceInput.
        mFragBinding.recordButton.clicks().subscribe { o ->
            requestRecordPermission(
                o
            )
        }
    }

    /**
     * 申请录音所需权限，授权后开始语音输入
     */
    private fun requestRecordPermission(click: Any) {
        // Returns quietly when the fragment is detached, because requireContext would throw.
        if (context == null) {
            return
        }
        // The permission strings and the PermissionInfo entries are matched by position: the first
        // explains the first permission, and so on. If the request is granted, the first lambda
        // runs startVoiceInput. Otherwise the second shows a toast.
        PermissionDialogHelper().requestPermissions(
            requireContext(),
            PermissionRequester(this),
            "notefragmentapplypermissions1",
            arrayOf(
                "android.permission.RECORD_AUDIO",
                "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION"
            ),
            arrayOf(
                PermissionInfo("麦克风", "为您提供语音识别"),
                PermissionInfo("设备标识信息", "为您保障语音识别状态"),
                PermissionInfo("位置", "为您提供更智能语音识别")
            ),
            { startVoiceInput() },
            { ToastUtil.show("小主，没有足够的权限哦", 0) }
        )
    }

    private fun startVoiceInput() {
        // When the checker returns true, recording is not started. The button click and the hint
        // only happen after the check passes.
        if (SpeechChecker().check(viewModel, requireActivity())) {
            return
        }
        // Resets the level value kept by the base class before a new recording begins.
        rmsValue = 0.0
        mFragBinding.recordButton.clickButton()
        super.showRecordHint("\"今天和小雨去海洋公园\n小雨特别喜欢看海豚表演\"")
    }

    /**
     * Clears the adapter and fetches only the first page, from offset 0 with pageType rows. This
     * differs from refreshNoteList, which restores as many rows as were shown. Two flags choose
     * one of four queries. Non-blank search text selects a search query, and a blank field selects
     * a plain one. A notepad id of -1 selects the query without a notepad filter.
     */
    private fun resetAndLoad() {
        noteAdapter.clearData()
        pageIndex = 0
        val pid = getSelectedNotepad().noteId
        if (!mFragBinding.searchInput.text.isBlank()) {
            if (pid == -1L) {
                // The search results go to onSearchLoaded, so an empty result shows the
                // search-empty hint instead of the general empty hint.
                NoteRepository.searchNotesPaged(0, mFragBinding.searchInput.text.toString(), pageType, 0, true)
                    .subscribe(
                        { newList -> onSearchLoaded(newList) },
                        { ToastUtil.show("数据库读写错误", 0) }
                    ) { }
            } else {
            NoteRepository.searchNotes(0, pid, mFragBinding.searchInput.text.toString(), pageType, 0, true)
                .subscribe(
                    { newList -> onSearchLoaded(newList) },
                    { ToastUtil.show("数据库读写错误", 0) }
                ) { }
            }
        } else {
            if (pid == -1L) {
                // The results go to replaceNotes, so an empty result shows the general empty hint.
                NoteRepository.queryNotes(0, pageType, 0, true)
                    .subscribe(
                        { newList -> replaceNotes(newList) },
                        { ToastUtil.show("数据库读写错误", 0) }
                    ) { }
            } else {
                NoteRepository.queryNotesInRange(0, pid, pageType, 0, true)
                    .subscribe(
                        { newList -> replaceNotes(newList) },
                        { ToastUtil.show("数据库读写错误", 0) }
                    ) { }
            }
        }
    }

    /**
     * Used after a plain load: the search-empty hint is always hidden, and the general hint shows
     * only when the adapter holds no notes.
     */
    private fun updateEmptyState() {
        mFragBinding.searchEmptyHint.visibility = View.GONE
        mFragBinding.emptyHint.visibility = if (noteAdapter.noteBeans.size > 0) View.GONE else View.VISIBLE
        mFragBinding.recyclerView.visibility = if (noteAdapter.noteBeans.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * The mirror of updateEmptyState for search results: here the search-empty hint takes the role
     * of the general hint.
     */
    private fun updateEmptyStateAfterSearch() {
        mFragBinding.searchEmptyHint.visibility = if (noteAdapter.noteBeans.size > 0) View.GONE else View.VISIBLE
        mFragBinding.recyclerView.visibility = if (noteAdapter.noteBeans.size <= 0) View.GONE else View.VISIBLE
        mFragBinding.emptyHint.visibility = View.GONE
    }

    /**
     * 滚动时隐藏添加按钮，停止滚动一秒后再显示
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        // Each return to idle queues a new one-second delayed show, and those delayed calls are
        // not cancelled. Scrolling again within the second hides the buttons, but a runnable
        // queued earlier can still show them. invalidateItemDecorations makes the grid recompute
        // its spacing after the staggered layout has settled.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mFragBinding.recyclerView.postDelayed({
                    mFragBinding.actionButton.visibility = View.VISIBLE
                    mFragBinding.recordButton.visibility = View.VISIBLE
                }, 1000)
                mFragBinding.recyclerView.invalidateItemDecorations()
            } else {
                mFragBinding.actionButton.visibility = View.GONE
                mFragBinding.recordButton.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the record screen in voice mode. Its result comes back through onActivityResult with
     * code 999.
     */
    override fun initViews() {
        if (activity != null) {
            val intent = Intent(activity, NewNoteRecordActivity::class.java)
            intent.putExtra("type", NRBaseViewModel.RecordAction.VOICE.ordinal)
            startActivityForResult(intent, 999)
        }
    }


    /**
     * 重新加载记事本列表，并刷新笔记列表
     */
    override fun onRecoveryFinished() {
        // The selection is read before notepadList is cleared. Once the list is empty,
        // getSelectedNotepad would return defaultPad and the previous choice would be lost.
        val bean = getSelectedNotepad()
        viewModel.notepadList.clear()
        // Lets the footer load more again even if an earlier load had set the no-more-data state.
        mFragBinding.refreshLayout.resetNoMoreData()

        NoteRepository.getAllNotepads().subscribe(
                { items ->
                    mFragBinding.searchInput.setText("")
                    for(notepad in items)
                    {
                        viewModel.notepadList.add(NotepadBean(notepad))
                    }
                    // defaultPad is always inserted at position 0, ahead of the stored notepads.
                    // Spinner position 0 therefore always means the default pad.
                    viewModel.notepadList.add(0,defaultPad)
                    // Finds the previous notepad's position in the rebuilt list. If that notepad
                    // no longer exists, index stays -1, and updateTagSpinner turns any negative
                    // value into position 0. For example, a list of default, A, B with B selected
                    // gives index 2.
                    var index = -1
                    var inner = 0
                    for (notepad in viewModel.notepadList) {
                        if (notepad.noteId == bean.noteId) {
                            index = inner
                            break
                        }
                        inner++
                    }
                    updateTagSpinner(index)
                    refreshNoteList()
                },
                {
                    throwable -> AnalyticsReporter.getInstance().reportThrowable(throwable)
                })

        // Runs straight away, not after the notepad query returns.
        pageIndex = 0
    }

    /**
     * 按当前已加载的数量重新加载笔记，完成后滚回顶部
     */
    fun refreshNoteList() {
        // The runnable runs as the callback after the whole batch chain is done, so it sees the
        // reloaded adapter. The scroll-to-top is posted so that it runs after the list has laid
        // out the new data.
        val runnable = Runnable {
            if (activity != null) {
                mFragBinding.recyclerView.removeOnScrollListener(scrollListener)
                mFragBinding.searchInput.setText("")
                if (noteAdapter.noteBeans.size > 0) {
                    mFragBinding.recyclerView.post {
                        (mFragBinding.recyclerView.layoutManager as StaggeredGridLayoutManager).scrollToPosition(0)
                    }
                }
                mFragBinding.recyclerView.addOnScrollListener(scrollListener)
            }
        }
        // Reloads at least as many rows as were shown, rounded up to whole pages. For example,
        // with 25 notes and a pageType of 10, this gives 25 / 10 + 1 = 3 batches, or up to 30
        // rows.
        val batches = noteAdapter.noteBeans.size / pageType + 1
        // The batch count is worked out before this clear, because clearData sets the adapter size
        // to zero.
        noteAdapter.clearData()
        loadNotes(pageType, runnable, null, batches)
    }

    /**
     * 获取选中的记事本
     */
    fun getSelectedNotepad(): NotepadBean {
        // The spinner position is used directly as an index into notepadList. This works because
        // updateTagSpinner builds the spinner entries from that same list, in the same order. With
        // an empty list or no selection (-1), defaultPad is returned.
        return if (viewModel.notepadList.size == 0 || mFragBinding.typeSpinner.selectedItemPosition == -1) {
            defaultPad
        } else viewModel.notepadList[mFragBinding.typeSpinner.selectedItemPosition]
    }

    /**
     * 初始化toolbar
     */
    fun setupToolbar() {
        mFragBinding.toolbarTitle.text = "笔记"
        (activity as BaseCompatActivity).initToolbar(mFragBinding.toolbar, !isHidden)
    }

    /**
     * 绑定监听事件
     */
    fun bindListeners() {
        // The search button and the IME actions both end in resetAndLoad. Only the clear button
        // empties the text first.
        mFragBinding.searchButton.setOnClickListener { view ->
            onSearchClick(
                view
            )
        }
        mFragBinding.clearButton.setOnClickListener { view ->
            onClearClick(
                view
            )
        }
        mFragBinding.searchInput.setOnEditorActionListener { view, actionId, keyEvent ->
            onEditorAction(
                view,
                actionId, keyEvent
            )
        }
    }

    private fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // IME send, IME done and a hardware Enter key-down all run the same search. Every branch
        // returns true, so any other editor action is also consumed and the default IME handling
        // does not run.
        return when {
            actionId == EditorInfo.IME_ACTION_SEND -> {
                resetAndLoad()
                ClickTracker.track(textView)
                true
            }
            actionId == EditorInfo.IME_ACTION_DONE -> {
                resetAndLoad()
                ClickTracker.track(textView)
                true
            }
            // Key-up is excluded, so a single Enter press runs the search only once.
            keyEvent != null && KeyEvent.KEYCODE_ENTER                  == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN -> {
                resetAndLoad()
                ClickTracker.track(textView)
                true
            }
            else -> {
                true
            }
        }
    }

    private fun onClearClick(view: View) {
        mFragBinding.searchInput.setText("")
        resetAndLoad()
    }

    private fun onSearchClick(view: View) {
        resetAndLoad()
        ClickTracker.track(mFragBinding.searchInput)
    }

    /**
     * 设置刷新组件的属性
     */
    fun setupRefreshLayout(smartRefreshLayout: SmartRefreshLayout) {
        // Pull-to-refresh is off, and only load-more at the bottom is used. Loading more while the
        // content does not fill the screen lets the footer fetch the next page even when the list
        // is short.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setEnableAutoLoadMore(true)
        smartRefreshLayout.setEnableOverScrollDrag(false)
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true)
        smartRefreshLayout.setEnableOverScrollBounce(false)
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false)

        // Each load-more fetches one batch of pageType rows. See onRefresh.
        smartRefreshLayout.setOnLoadMoreListener { onRefresh(it) }

            mFragBinding.refreshFooter.setMyListener(object : FooterListener{
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    // The action and record buttons are hidden while the footer loads. They
                    // reappear 500 ms after it reports LoadFinish.
                    when(newState) {
                        RefreshState.Loading, RefreshState.LoadReleased -> {
                            mFragBinding.actionButton.visibility = View.GONE
                            mFragBinding.recordButton.visibility = View.GONE
                        }
                        RefreshState.LoadFinish -> mFragBinding.recyclerView.postDelayed({
                            mFragBinding.actionButton.visibility = View.VISIBLE
                            mFragBinding.recordButton.visibility = View.VISIBLE
                        }, 500)
                        else -> {}
                    }
                }

                override fun onFinish(refreshLayout: RefreshLayout, success: Boolean) {

                }
            })
    }

    /**
     * Rebuilds the spinner from the current notepadList names. A null or negative tagId selects
     * position 0. The selection is applied before the listener is assigned. From then on, every
     * selection change calls resetNoMoreData and reloads the first page for the chosen notepad.
     */
    fun updateTagSpinner(tagId: Int?) {
        if (context != null) {
            val names = ArrayList<String>(10)
            for (notepadBean in viewModel.notepadList) {
                names.add(notepadBean.name)
            }
            val adapter = TagSpinner(context, names)
            var ntagId = 0
            if (tagId != null && tagId >= 0) {
                ntagId = tagId
            }
            mFragBinding.typeSpinner.adapter = adapter
            mFragBinding.typeSpinner.setSelection(ntagId, false)
            //设置Spinner的选择条目改变监听器
            mFragBinding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mFragBinding.refreshLayout.resetNoMoreData()
                    resetAndLoad()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Runs last in runCallbacksAndRefresh, on the main thread through postMain. It toggles the
     * empty hint and the list by adapter size and clears the loading flag.
     */
    private val refreshRunnable = Runnable {
        if (this@NoteFragment.activity != null) {
            val size = noteAdapter.noteBeans.size
            val emptyVisibility = if (size > 0) View.GONE else View.VISIBLE
            val listVisibility = if (noteAdapter.noteBeans.size > 0) View.VISIBLE else View.GONE
            mFragBinding.emptyHint.visibility = emptyVisibility
            mFragBinding.recyclerView.visibility = listVisibility
            loading = false
        }
    }

    /**
     * The empty hint is hidden while more rows load. The fetch is handed to ThreadManager's
     * executeSingle.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        if (this.activity != null) {
            mFragBinding.emptyHint.visibility = View.GONE
        }
        ThreadManager.getInstance().executeSingle { refreshInBackground(refreshLayout) }
    }

    private fun refreshInBackground(refreshLayout: RefreshLayout) {
        // Loads one batch, because batches is null. finishLoadMore is passed as finishCallback, so
        // the footer stops loading only after the chain ends, or after a failed query.
        loadNotes(pageType, null, Runnable { refreshLayout.finishLoadMore() })
    }

    fun loadNotes(limit: Int, callback: Runnable? = null, finishCallback: Runnable? = null, batches: Int? = null) {
        // Uses the selected notepad only if its id is still in notepadList. Otherwise the rows for
        // defaultPad are fetched.
        val pid = getSelectedNotepad().noteId
        var isValidNid = false
        run {
            for (notepad in viewModel.notepadList) {
                if (notepad.noteId == pid) {
                    isValidNid = true
                    break
                }
            }
        }

        if (isValidNid)
            fetchNotes(pid,limit,callback,finishCallback,batches)
        else {
            fetchNotes(defaultPad.noteId,limit,callback,finishCallback,batches)
        }
    }

    /**
     * 分批加载笔记：limit 为每批条数，batches 为剩余批数，为 null 时只加载一批
     */
    @Synchronized
    fun fetchNotes(
        notepadId: Long,
        limit: Int,
        callback: Runnable?,
        finishCallback: Runnable?,
        batches: Int?
    ) {
        // Ends the recursion: the callbacks run on the main thread once the remaining batch count
        // reaches zero or less. A null count is not treated as finished here, so the first batch
        // still loads.
        if (batches != null && batches <= 0) {
            ThreadManager.getInstance().postMain { runCallbacksAndRefresh(callback, finishCallback) }
            return
        }
        // Uses the number of rows already in the adapter as the offset. Each batch therefore
        // continues where the one before it stopped, so appendData must have run before the next
        // fetch. For example, with a limit of 10 and 3 batches, the offsets are 0, 10 and 20, and
        // then the count reaches 0.
        val offset = noteAdapter.noteBeans.size
        if (notepadId == -1L) {
            if (mFragBinding.searchInput.text.isBlank()) {
                // A failed query runs callback and finishCallback directly and ends the chain. It
                // does not go through runCallbacksAndRefresh, so refreshRunnable does not run on
                // this path.
                NoteRepository.queryNotes(0, limit, offset, true)
                    .subscribe(
                        { items -> onMoreNotesLoaded(notepadId, limit, callback, finishCallback, batches, items) },
                        { callback?.run(); finishCallback?.run() }
                    )
            }
            else{
                NoteRepository.searchNotesPaged(0, mFragBinding.searchInput.text.toString(), limit, offset, true)
                .subscribe(
                            { items -> onMoreNotesLoaded(notepadId, limit, callback, finishCallback, batches, items) },
                            { callback?.run(); finishCallback?.run() }
                )
            }
        } else {
            if (mFragBinding.searchInput.text.isBlank()) {
                NoteRepository.queryNotesInRange(0, notepadId, limit, offset, true)
                    .subscribe(
                        { items -> onMoreNotesLoaded(notepadId, limit, callback, finishCallback, batches, items) },
                        { callback?.run(); finishCallback?.run() })
            }
            else
            {
                NoteRepository.searchNotes(0, notepadId, mFragBinding.searchInput.text.toString(), limit, offset, true)
                    .subscribe(
                        { items -> onMoreNotesLoaded(notepadId, limit, callback, finishCallback, batches, items) },
                        { callback?.run(); finishCallback?.run() })
            }
        }
    }

    private fun onMoreNotesLoaded(
        notepadId: Long,
        limit: Int,
        callback: Runnable?,
        finishCallback: Runnable?,
        batches: Int?,
        items: List<EntityNote>
    ) {
        // The scroll listener is removed before the adapter changes and added back after. Removing
        // it first keeps the same listener from being registered twice.
        mFragBinding.recyclerView.removeOnScrollListener(scrollListener)
        val newList: MutableList<NoteBean> = java.util.ArrayList()
        for (note in items) {
            newList.add(
                NoteBean(
                    note.id,
                    note.pid,
                    note.title,
                    note.cotent,
                    note.image,
                    note.dt_start
                )
            )
        }
        noteAdapter.appendData(newList)
        mFragBinding.recyclerView.addOnScrollListener(scrollListener)
        // An empty batch sets the footer's no-more-data state, so auto load-more stops. The
        // countdown still continues to its end.
        if (newList.size == 0) {
            mFragBinding.refreshLayout.setNoMoreData(true)
        }
        // A null batch count becomes 0 here, so the next fetchNotes call finishes at once. That is
        // how a null count means exactly one batch.
        fetchNotes(notepadId, limit, callback, finishCallback, if (batches != null) batches - 1 else 0)
    }

    /**
     * Replaces the adapter's whole list with the converted rows. The empty-state update is posted
     * so it runs after this adapter change.
     */
    private fun replaceNotes(notes: List<EntityNote>) {
        mFragBinding.recyclerView.removeOnScrollListener(scrollListener)
        val newList = mutableListOf<NoteBean>()
        for (note in notes) {
            newList.add(
                NoteBean(
                    note.id,
                    note.pid,
                    note.title,
                    note.cotent,
                    note.image,
                    note.dt_start
                )
            )
        }
        noteAdapter.replaceData(newList)
        mFragBinding.recyclerView.post { kotlin.run { updateEmptyState() } }

        mFragBinding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Order matters: the caller's callback, then the footer finish, then the visibility refresh
     * from refreshRunnable.
     */
    private fun runCallbacksAndRefresh(callback: Runnable?, finishCallback: Runnable?) {
        callback?.run()
        finishCallback?.run()
        refreshRunnable.run()
    }

    /**
     * Same conversion as replaceNotes, but it ends with updateEmptyStateAfterSearch.
     */
    private fun onSearchLoaded(notes: List<EntityNote>) {
        mFragBinding.recyclerView.removeOnScrollListener(scrollListener)
        val newList = mutableListOf<NoteBean>()
        for (note in notes) {
            newList.add(
                NoteBean(
                    note.id,
                    note.pid,
                    note.title,
                    note.cotent,
                    note.image,
                    note.dt_start
                )
            )
        }
        noteAdapter.replaceData(newList)
        mFragBinding.recyclerView.post { kotlin.run { updateEmptyStateAfterSearch() } }

        mFragBinding.recyclerView.addOnScrollListener(scrollListener)
    }

    private val fragmentCode = 33667789

    companion object
}
