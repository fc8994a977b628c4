/*
 * End-to-end Robolectric tests for the note and reminder screens. Data goes in and out through
 * NoteRepository, and the home NoteReminderFragment is hosted in the minimal Host activity. Tests
 * drive views, dialogs, speech results and activity results like a user would. Repository calls
 * and page loads finish on other threads, so waitUntil polls a condition while running the main
 * looper, and await uses it to take the first value of an Observable. The first argument of
 * queryNotes picks the category that note() writes: 0 for the notes grid and 1 for the reminder
 * list.
 */
package com.alrelio.lyracss.note

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity
import com.alrelio.lyracss.note.view.NewNoteRecordActivity
import com.alrelio.lyracss.note.view.NoteFragment
import com.alrelio.lyracss.note.view.NoteReminderFragment
import com.alrelio.lyracss.note.view.ReminderFragment
import com.alrelio.lyracss.note.view.ReminderRecordActivity
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel
import com.alrelio.lyracss.sqlite.entity.EntityNote
import app.core.ThreadManager
import app.theme.ThemeViewModel
import app.finance.AlarmSchedulerTest.RecordingCalendar
import database.NoteRepository
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NoteScreensTest {
    /** A plain host for the home page fragment (MainActivity is another issue's). */
    class Host : BaseCompatActivity() {
        /**
         * Left empty, so the host needs no toolbar.
         */
        override fun initToolbar(toolbar: Toolbar, flag: Boolean) {}
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme has to be set before super.onCreate, or the AppCompat activity
            // cannot be created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The container's fixed id is the one home() and other tests use when they add
            // fragments.
            setContentView(android.widget.FrameLayout(this).apply { id = 0x7f0f0001 })
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun init() {

        // Each test first points the repository at this test's application.
        NoteRepository.init(app)
        com.alrelio.lyracss.asr.engine.AsrEngine.getInstance().release()
        ThreadManager.getInstance().initExecutors() // as MultiToolsApp.onCreate does
        // Any error RxJava would otherwise send to its global handler fails the test as an
        // AssertionError.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { throw AssertionError(it) }
        // Granting these permissions up front keeps permission dialogs out of the flows. Single
        // tests deny some of them again.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    @org.junit.After
    fun resetRx() = io.reactivex.rxjava3.plugins.RxJavaPlugins.reset()

    /**
     * Polls for up to 10 s of wall-clock time. Each round runs the main looper, so posted results
     * arrive, then sleeps 10 ms, so other threads can move on. On timeout the message names the
     * step that waited.
     */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * Takes the first emitted value. The loop only ends once v is non-null, so an Observable that
     * never emits fails after 10 s.
     */
    private fun <T : Any> await(o: Observable<T>): T {
        var v: T? = null
        o.subscribe { v = it }
        waitUntil("db") { v != null }
        return v!!
    }

    /**
     * Builds a note with a fresh id from NoteRepository.nextId, the current creation date and the
     * given schedule. By default it goes in pad 400 with status 2, and the flag before the last
     * field is 1 only when a schedule is given.
     */
    private fun note(title: String, content: String, category: Int, pid: Long = 400, status: Int = 2, schedule: Date? = null) =
        EntityNote(NoteRepository.nextId(), Date(), schedule, pid, "", "", content, null, "", title, category, status, 0, 0,
            if (schedule != null) 1 else 0, -1L)

    /**
     * Adds the home fragment to the host and runs the looper once, so its child pages exist before
     * the caller looks them up by tag.
     */
    private fun home(): Pair<Host, NoteReminderFragment> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val home = NoteReminderFragment()
        host.supportFragmentManager.beginTransaction().add(0x7f0f0001, home).commitNow()
        ShadowLooper.idleMainLooper()
        return host to home
    }

    /**
     * Casts the grid adapter so tests can read its noteBeans.
     */
    private fun NoteFragment.noteAdapter() = mFragBinding.recyclerView.adapter as com.alrelio.lyracss.note.adapter.StaggeredGridAdapter
    private fun rows(f: NoteFragment) = f.mFragBinding.recyclerView.adapter!!.itemCount
    /**
     * For reminders the count comes from the adapter's list, so it follows the data the adapter
     * holds.
     */
    private fun rows(f: ReminderFragment) = f.mReminderAdapter.getReminders().size

    @Test
    fun notesGridPagesFiltersAndSearches() {
        // Three notes share a word in their content, and the search at the end expects to find
        // exactly these three.
        repeat(3) { await(NoteRepository.insert(note("t$it", "买菜 第$it 条", 0))) }
        await(NoteRepository.updateNotepads(com.alrelio.lyracss.sqlite.entity.EntityNotepad(900, false, "工作", "")))
        // This note belongs to pad 900, so filtering by that pad later leaves exactly one row.
        await(NoteRepository.insert(note("w", "开会 纪要", 0, pid = 900)))
        val (_, home) = home()
        val notes = home.childFragmentManager.findFragmentByTag("NoteFragment") as NoteFragment
        // Four rows: the three notes plus the pad's note.
        waitUntil("grid") { rows(notes) == 4 }
        // a restore elsewhere posts RecoveryFinishedEvent: the grid reloads
        await(NoteRepository.insert(note("r", "恢复的", 0)))
        org.greenrobot.eventbus.EventBus.getDefault().post(com.alrelio.lyracss.basecomponent.beans.RecoveryFinishedEvent())
        // The fifth note was written behind the grid's back, so it shows only if the event made
        // the grid query again.
        waitUntil("reload") { rows(notes) == 5 }
        // rows show their note (the row binding gets the bean under its own variable name)
        layOut(notes.mFragBinding.recyclerView)
        val texts = (0 until notes.mFragBinding.recyclerView.childCount).map {
            notes.mFragBinding.recyclerView.getChildAt(it).findViewById<android.widget.TextView>(R.id.label)!!.text.toString() }
        assertTrue(texts.toString(), "恢复的" in texts)
        // notepad filter: only the pad's note
        val spinner = notes.mFragBinding.typeSpinner
        // The selection is set, and the listener is also called directly, so the filter runs
        // without relying on the spinner to send the selection.
        val pos = notes.viewModel.notepadList.indexOfFirst { it.noteId == 900L }
        spinner.setSelection(pos)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, pos, 0)
        waitUntil("filter") { rows(notes) == 1 }
        // delete from the grid's item menu
        val menu = androidx.appcompat.widget.PopupMenu(notes.requireContext(), spinner).apply { inflate(R.menu.menu_noteitem) }.menu
        (notes.mFragBinding.recyclerView.adapter as com.alrelio.lyracss.note.adapter.StaggeredGridAdapter).onMenuAction(menu.findItem(R.id.delete), 0)
        waitUntil("delete") { rows(notes) == 0 }
        // The deleted note must be gone from the repository as well as from the grid.
        assertTrue(await(NoteRepository.getAllNotes()).none { it.title == "w" })
        // search all pads by a word of the content
        spinner.setSelection(0)
        notes.mFragBinding.searchInput.setText("买菜")
        notes.mFragBinding.searchButton.performClick()
        waitUntil("search") { rows(notes) == 3 }
        assertTrue(notes.noteAdapter().noteBeans.all { it.content!!.contains("买菜") })
        // tab switch: the reminder page is added and shown
        (home.mFragBinding.tabLayout.getTabAt(1))!!.select()
        ShadowLooper.idleMainLooper()
        val reminders = home.childFragmentManager.findFragmentByTag("ReminderFragment") as ReminderFragment
        assertTrue(reminders.isAdded && !reminders.isHidden && notes.isHidden)
        // the to-do page's "+" opens a new reminder
        reminders.mFragBinding.actionButton.performClick()
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        // The editor is started with the RecordAction ordinal in the "type" extra, and the "+"
        // button uses NEW.
        assertEquals(ReminderRecordActivity::class.java.name to NRBaseViewModel.RecordAction.NEW.ordinal, started.component!!.className to started.getIntExtra("type", -1))
    }

    @Test
    fun typedNoteAutosavesSavesAndQuits() {
        val c = Robolectric.buildActivity(NewNoteRecordActivity::class.java,
            Intent(app, NewNoteRecordActivity::class.java).putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)).setup()
        val a = c.get()
        // Typing into both fields creates the note with no save click, because the page saves on
        // its own.
        a.mBinding.titleInput.setText("周末")
        a.mBinding.contentInput.setText("去海边")
        waitUntil("inserted") { await(NoteRepository.queryNotes(0, 10, 0, true)).isNotEmpty() }
        a.mBinding.contentInput.append("玩")
        // The appended character has to reach the same row. The next check finds one note, so
        // autosave updates the row instead of adding a new one.
        waitUntil("autosave") { await(NoteRepository.queryNotes(0, 10, 0, true)).firstOrNull()?.cotent == "去海边玩" }
        val saved = await(NoteRepository.queryNotes(0, 10, 0, true))
        assertEquals(1, saved.size)
        assertEquals("周末", saved[0].title)
        // explicit save, then quit closes the page with OK
        a.mBinding.saveButton.performClick()
        // After an explicit save, going back finishes the page with RESULT_OK.
        a.onBackPressed()
        waitUntil("finish") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // leaving a new note with no content asks, then leaves without saving
        val b = Robolectric.buildActivity(NewNoteRecordActivity::class.java,
            Intent(app, NewNoteRecordActivity::class.java).putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)).setup().get()
        // A new note with a title but no content: back shows a confirm dialog and the page stays
        // open.
        b.mBinding.titleInput.setText("空")
        b.onBackPressed()
        assertTrue(!b.isFinishing)
        latestButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(b.isFinishing)
        // After the positive answer the page closes, and the repository still holds only the first
        // note.
        assertEquals(1, await(NoteRepository.getAllNotes()).size)
    }

    @Test
    fun reminderKeepsTitleAndContentApartAndMarksDone() {
        val a = Robolectric.buildActivity(ReminderRecordActivity::class.java,
            Intent(app, ReminderRecordActivity::class.java).putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)).setup().get()
        // The content is typed before the title. The assertions show that each is stored in its
        // own field.
        a.mBinding.contentInput.setText("带合同")
        a.mBinding.titleInput.setText("见王总")
        waitUntil("autosave") { await(NoteRepository.queryNotes(1, 10, 0, true)).isNotEmpty() }
        val r = await(NoteRepository.queryNotes(1, 10, 0, true))[0]
        assertEquals("见王总", r.title)
        assertEquals("带合同", r.cotent)
        // an overdue reminder on the list: the icon marks it done
        await(NoteRepository.insert(note("过期", "", 1, schedule = Date(System.currentTimeMillis() - 3600_000))))
        val (_, home) = home()
        home.mFragBinding.tabLayout.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val list = home.childFragmentManager.findFragmentByTag("ReminderFragment") as ReminderFragment
        // Two rows: the autosaved reminder and the overdue one.
        waitUntil("reminders") { rows(list) == 2 }
        val rv = list.mFragBinding.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // With only two rows, the other row is at position 1 - i.
        val i = list.mReminderAdapter.getReminders().indexOfFirst { it.title == "过期" }
        val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
        val icon = row.findViewById<View>(R.id.iv_image)!!
        // An overdue row has its icon activated and shows tvStatus1. The pending row shows
        // tvStatus2.
        assertTrue(icon.isActivated)
        assertEquals("过期", row.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvStatus1)!!.visibility)
        val pending = rv.findViewHolderForAdapterPosition(1 - i)!!.itemView
        assertEquals(View.VISIBLE, pending.findViewById<View>(R.id.tvStatus2)!!.visibility)
        // Tapping the icon marks the reminder done: the adapter's entry gets priority 1, the
        // stored status becomes 1, and tvStatus appears after a new layout.
        icon.performClick()
        waitUntil("done") { list.mReminderAdapter.getReminders()[i].priority == 1 }
        layOut(rv)
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.tvStatus)!!.visibility)
        assertEquals(1, await(NoteRepository.queryNotes(1, 10, 0, true)).first { it.title == "过期" }.status)
        // tap the row: the editor opens on it and saves the change to the same row
        layOut(rv)
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ll_item)!!.performClick()
        // Robolectric does not launch the started intent, so the editor is built from it to act
        // like the opened page.
        val edit = Robolectric.buildActivity(ReminderRecordActivity::class.java, shadowOf(home.requireActivity()).nextStartedActivity).setup().get()
        assertEquals("过期", edit.mBinding.titleInput.text.toString())
        edit.mBinding.titleInput.setText("过期了")
        waitUntil("edited") { await(NoteRepository.queryNotes(1, 10, 0, true)).any { it.title == "过期了" } }
        // The edit changes the same row, so there are still exactly two reminders.
        assertEquals(2, await(NoteRepository.queryNotes(1, 10, 0, true)).size)
    }

    @Test
    fun spokenSentenceWithTimeOpensReminderWithThatTime() {
        val (host, home) = home()
        home.mFragBinding.tabLayout.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val list = home.childFragmentManager.findFragmentByTag("ReminderFragment") as ReminderFragment
        list.mFragBinding.recordButton.performClick()
        ShadowLooper.idleMainLooper()
        // onVoiceClick is also called directly with the record button. The shadow then returns the
        // recogniser it started, and the test feeds it a result.
        list.viewModel.onVoiceClick(list.mFragBinding.recordButton)
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // The sentence holds a day and a time of day. The editor must get tomorrow at 15:00 as its
        // end time, and the remaining words as its title.
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("明天下午三点找王总谈生意"))
        })
        ShadowLooper.idleMainLooper()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ReminderRecordActivity::class.java.name, started.component!!.className)
        val editor = Robolectric.buildActivity(ReminderRecordActivity::class.java, started).setup().get()
        val due = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1); set(java.util.Calendar.HOUR_OF_DAY, 15); set(java.util.Calendar.MINUTE, 0) }
        val time = editor.viewModel.endTime.value!!
        // Only the day of the year and the hour are compared, so the current minutes and seconds
        // do not matter.
        assertEquals(due.get(java.util.Calendar.DAY_OF_YEAR) to 15, java.util.Calendar.getInstance().apply { this.time = time }.let { it.get(java.util.Calendar.DAY_OF_YEAR) to it.get(java.util.Calendar.HOUR_OF_DAY) })
        assertEquals("找王总谈生意", editor.mBinding.titleInput.text.toString())
    }

    /**
     * Hands the text to the latest recogniser as its only result and runs the looper, so the page
     * reacts before the caller checks.
     */
    private fun recognise(text: String) {
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
        })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun voiceNoteThenDictationIntoIt() {
        // Registers a recognition service, so a query for one on this device finds it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(android.speech.RecognitionService.SERVICE_INTERFACE),
            android.content.pm.ResolveInfo().apply { serviceInfo = android.content.pm.ServiceInfo().apply { packageName = "asr"; name = "asr.Service" } })
        val (host, home) = home()
        val notes = home.childFragmentManager.findFragmentByTag("NoteFragment") as NoteFragment
        notes.mFragBinding.recordButton.performClick()
        ShadowLooper.idleMainLooper()
        recognise("今天和小雨去海洋公园")
        val started = shadowOf(host).nextStartedActivity
        // Voice notes open the editor with the VOICE action, and the recognised text is already in
        // the content.
        assertEquals(NRBaseViewModel.RecordAction.VOICE.ordinal, started.getIntExtra("type", -1))
        val editor = Robolectric.buildActivity(NewNoteRecordActivity::class.java, started).setup().get()
        assertEquals("今天和小雨去海洋公园", editor.mBinding.contentInput.text.toString())
        // dictation in the open editor goes in at the cursor and is saved
        editor.mBinding.voiceButton.performClick()
        recognise("小雨喜欢海豚")
        waitUntil("dictated") { await(NoteRepository.queryNotes(0, 10, 0, true)).firstOrNull()?.cotent == "今天和小雨去海洋公园小雨喜欢海豚" }
    }

    @Test
    fun editorPhotoDateAndNotepad() {
        await(NoteRepository.updateNotepads(com.alrelio.lyracss.sqlite.entity.EntityNotepad(900, false, "工作", "")))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val c = Robolectric.buildActivity(NewNoteRecordActivity::class.java,
            Intent(app, NewNoteRecordActivity::class.java).putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)).setup()
        val a = c.get()
        // notepad: pick "工作" in the editor's spinner
        waitUntil("pads") { a.viewModel.notepadList.size == 3 }
        a.mBinding.spinnerView.setSelection(a.viewModel.notepadList.indexOfFirst { it.noteId == 900L })
        // date: the platform's date then time picker
        a.mBinding.startDateView.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply { updateDate(2024, 0, 2) }
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply { updateTime(9, 30) }
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("2024-01-02", a.mBinding.startDateView.text.toString())
        // photo: gallery pick, shown, saved with the note
        a.mBinding.galleryButton.performClick()
        // The gallery is opened for a result with ACTION_PICK. The result returned below points at
        // a 4x4 PNG as a file uri.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val png = java.io.File(app.cacheDir, "p.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(png)))
        // imagePath is the page's own path for the picture, and that path is what the saved note
        // records.
        waitUntil("image") { a.imagePath != null && a.mBinding.removeImageButton.visibility == View.VISIBLE }
        val copy = a.imagePath!!
        a.mBinding.contentInput.setText("有图")
        waitUntil("saved") { await(NoteRepository.queryNotes(0, 10, 0, true)).firstOrNull()?.image == copy }
        val saved = await(NoteRepository.queryNotes(0, 10, 0, true))[0]
        assertEquals(900L, saved.pid)
        // Calendar.set keeps the current seconds and milliseconds. Dividing both times by 60000
        // compares whole minutes, 09:30 on that day.
        assertEquals(java.util.Calendar.getInstance().apply { set(2024, 0, 2, 9, 30) }.time.time / 60000, saved.dt_start.time / 60000)
        // emptying the text drops the stored note; typing again stores it with the photo still on disk
        a.mBinding.contentInput.setText("")
        waitUntil("emptied") { await(NoteRepository.queryNotes(0, 10, 0, true)).isEmpty() }
        a.mBinding.contentInput.setText("有图")
        waitUntil("again") { await(NoteRepository.queryNotes(0, 10, 0, true)).firstOrNull()?.image == copy }
        assertTrue(java.io.File(copy).exists())
        // remove the photo: the copy is deleted and the next save drops it
        a.mBinding.removeImageButton.performClick()
        assertTrue(!java.io.File(copy).exists() && a.mBinding.rlImage.visibility == View.GONE)
        a.mBinding.contentInput.append("！")
        waitUntil("dropped") { await(NoteRepository.queryNotes(0, 10, 0, true))[0].image == null }
        // camera: the shot is written to the app's picture folder through the FileProvider uri
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.mBinding.cameraButton.performClick()
        val shot = shadowOf(a).nextStartedActivityForResult
        // The camera gets a content uri as its output. The test writes the PNG into the app's
        // Pictures folder under that uri's last segment, as the camera app would, then returns OK
        // with no data.
        val out = shot.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", out.scheme)
        val file = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out.lastPathSegment!!)
        png.copyTo(file)
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null)
        waitUntil("shot") { a.imagePath == file.path }
        // the trailing "编辑" entry opens the notepad list
        a.mBinding.spinnerView.setSelection(a.viewModel.notepadList.size - 1)
        ShadowLooper.idleMainLooper()
        assertEquals(com.alrelio.lyracss.note.view.EditNotePadListActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // a shot still arrives when the page is made again while the camera is open
        a.mBinding.cameraButton.performClick()
        val again = shadowOf(a).nextStartedActivityForResult
        val file2 = java.io.File(file.parent, again.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        png.copyTo(file2)
        // The page is recreated while the camera is open, and the new instance must still accept
        // the result and end up with the expected file path.
        c.recreate()
        shadowOf(c.get()).receiveResult(again.intent, Activity.RESULT_OK, null)
        waitUntil("shot after recreate") { c.get().imagePath == file2.path }
    }

    /**
     * Sizes the list to exactly 1080x1920 and places it at the origin, so it creates the rows a
     * test reads.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }

    /**
     * Returns the given button of the latest platform AlertDialog.
     */
    private fun latestButton(which: Int) = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(which)

    @Test
    fun manageNotepadsAddRenameDeleteSave() {
        // The final check keeps only ids above 500 and sorts the names, so it sees just the pads
        // this test made or changed.
        await(NoteRepository.updateNotepads(com.alrelio.lyracss.sqlite.entity.EntityNotepad(NoteRepository.nextId(), false, "旧", ""),
            com.alrelio.lyracss.sqlite.entity.EntityNotepad(NoteRepository.nextId(), false, "删", "")))
        val a = Robolectric.buildActivity(com.alrelio.lyracss.note.view.EditNotePadListActivity::class.java).setup().get()
        val rv = a.mBinding.recyclerView
        waitUntil("pads") { rv.adapter?.itemCount == 2 }
        // onClickNew opens a dialog. Its input and positive button add a pad named "新" to the
        // list.
        a.onClickNew(rv)
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<android.widget.EditText>(R.id.et_input)!!.setText("新")
        dialog.findViewById<View>(R.id.posBtn)!!.performClick()
        layOut(rv)
        // Row 0 is renamed and row 1 deleted, so after saving only "改" and the new pad remain.
        rv.getChildAt(0).findViewById<android.widget.EditText>(R.id.et_name)!!.setText("改")
        rv.getChildAt(1).findViewById<View>(R.id.delete)!!.performClick()
        a.onClickSaveEdit(rv)
        // Saving finishes the page with RESULT_OK once the repository write is done.
        waitUntil("saved") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(listOf("改", "新"), await(NoteRepository.getAllNotepads()).filter { it.id > 500 }.map { it.name }.sorted())
    }

    @Test
    fun reminderTimeAlarmCalendarThenDeleteFromList() {
        shadowOf(app).grantPermissions("com.android.alarm.permission.SET_ALARM")
        // RecordingCalendar answers for the calendar authority and records deletes. Its deleted
        // list is checked at the end.
        val calendar = Robolectric.setupContentProvider(RecordingCalendar::class.java, android.provider.CalendarContract.AUTHORITY)
        val a = Robolectric.buildActivity(ReminderRecordActivity::class.java,
            Intent(app, ReminderRecordActivity::class.java).putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)).setup().get()
        a.mBinding.titleInput.setText("交房租")
        waitUntil("autosave") { await(NoteRepository.queryNotes(1, 10, 0, true)).isNotEmpty() }
        // the time dialog: pick tomorrow 10:00 and confirm
        a.mBinding.endDateView.performClick()
        val reminderDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The time entry opens the date dialog, then the time dialog. due has seconds and
        // milliseconds set to zero, so the end time can be compared exactly.
        reminderDialog.findViewById<View>(R.id.time)!!.performClick()
        val due = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1); set(java.util.Calendar.HOUR_OF_DAY, 10); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0) }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            updateDate(due.get(java.util.Calendar.YEAR), due.get(java.util.Calendar.MONTH), due.get(java.util.Calendar.DAY_OF_MONTH))
        }.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply { updateTime(10, 0) }
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        reminderDialog.findViewById<View>(R.id.confirm)!!.performClick()
        assertEquals(due.time, a.viewModel.endTime.value)
        // calendar already on (both calendar permissions granted); the alarm asks first
        a.mBinding.alarmSwitch.performClick()
        latestButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(a.mBinding.alarmSwitch.isActivated && a.mBinding.calendarSwitch.isActivated)
        a.mBinding.saveButton.performClick()
        // Saving with the alarm on starts ACTION_SET_ALARM from the application.
        assertEquals(android.provider.AlarmClock.ACTION_SET_ALARM, shadowOf(app).nextStartedActivity.action)
        waitUntil("saved") { await(NoteRepository.queryNotes(1, 10, 0, true))[0].alarm == 1 }
        val saved = await(NoteRepository.queryNotes(1, 10, 0, true))[0]
        // The saved row has agenda 1, scheduled 1, status 2 and the chosen time as its schedule.
        // The calendar event id is kept for the delete below.
        assertEquals(listOf(1, 1, 2, due.time), listOf(saved.agenda, saved.scheduled, saved.status, saved.dt_schedule))
        val eventId = saved.agenda_id
        assertTrue(eventId > 0)
        // delete from the list (swipe-revealed button): the calendar event goes too
        val (_, home) = home()
        home.mFragBinding.tabLayout.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val list = home.childFragmentManager.findFragmentByTag("ReminderFragment") as ReminderFragment
        waitUntil("listed") { rows(list) == 1 }
        layOut(list.mFragBinding.recyclerView)
        // bottom_wrapper is the delete button that a swipe reveals. Deleting the reminder also
        // deletes its event at the Events uri with the stored id.
        list.mFragBinding.recyclerView.getChildAt(0).findViewById<View>(R.id.bottom_wrapper)!!.performClick()
        waitUntil("deleted") { rows(list) == 0 && await(NoteRepository.queryNotes(1, 10, 0, true)).isEmpty() }
        assertEquals(android.content.ContentUris.withAppendedId(android.provider.CalendarContract.Events.CONTENT_URI, eventId), calendar.deleted.last())
    }

    /**
     * Opens the home page, switches to tab 1 and returns the reminder page.
     */
    private fun reminderList(): ReminderFragment {
        val (_, home) = home()
        home.mFragBinding.tabLayout.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        return home.childFragmentManager.findFragmentByTag("ReminderFragment") as ReminderFragment
    }

    @Test
    fun reminderRowsShowTheirContentLine() {
        await(NoteRepository.insert(note("见王总", "带合同", 1)))
        await(NoteRepository.insert(note("买菜", "", 1)))
        val list = reminderList()
        waitUntil("listed") { rows(list) == 2 }
        layOut(list.mFragBinding.recyclerView)
        val lines = (0..1).associate { list.mFragBinding.recyclerView.getChildAt(it).run {
            findViewById<android.widget.TextView>(R.id.title)!!.text.toString() to findViewById<View>(R.id.content)!!.visibility } }
        // A row with content shows its content line. A row with empty content hides it with GONE.
        assertEquals(mapOf("见王总" to View.VISIBLE, "买菜" to View.GONE), lines)
    }

    @Test
    fun swipingAReminderRowOpensItAndAShortReleaseClosesIt() {
        await(NoteRepository.insert(note("交房租", "", 1)))
        val list = reminderList()
        waitUntil("listed") { rows(list) == 1 }
        layOut(list.mFragBinding.recyclerView)
        val row = list.mFragBinding.recyclerView.getChildAt(0).findViewById<com.daimajia.swipe.SwipeLayout>(R.id.swipelayout)!!
        // Sends down at x=100, a move to 400 and an up at upX, all at y=10. Releasing at 400
        // leaves the row open, and a drag that ends at 110 closes it.
        fun drag(upX: Float) = listOf(android.view.MotionEvent.ACTION_DOWN to 100f, android.view.MotionEvent.ACTION_MOVE to 400f,
            android.view.MotionEvent.ACTION_UP to upX).forEach { (action, x) -> row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, 10f, 0)) }
        drag(400f)
        assertTrue(row.isOpen)
        drag(110f)
        assertTrue(!row.isOpen)
    }

    @Test
    fun swipedRowStaysOpenAfterScrollAndReload() {
        // There are 25 reminders, but the first page shows 20.
        repeat(25) { await(NoteRepository.insert(note("事$it", "", 1))) }
        val list = reminderList()
        val rv = list.mFragBinding.recyclerView
        waitUntil("listed") { rows(list) == 20 }
        // Scrolling to the end and back makes the list rebind its rows before any swipe.
        rv.scrollToPosition(19); ShadowLooper.idleMainLooper(); rv.scrollToPosition(0); ShadowLooper.idleMainLooper()
        rv.getChildAt(0).findViewById<View>(R.id.bottom_wrapper)!!.performClick()
        val shown = list.mReminderAdapter.getReminders()
        // The delete triggers a reload, which is noticed when the adapter holds a new list
        // instance.
        waitUntil("reloaded") { list.mReminderAdapter.getReminders() !== shown }
        // Swipes on the RecyclerView at row i's height, so the list routes the touch to that row,
        // then returns the row's swipe layout.
        fun open(i: Int): com.daimajia.swipe.SwipeLayout {
            val y = rv.getChildAt(i).top + 10f
            listOf(android.view.MotionEvent.ACTION_DOWN to 100f, android.view.MotionEvent.ACTION_MOVE to 400f, android.view.MotionEvent.ACTION_UP to 400f)
                .forEach { (action, x) -> rv.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0)) }
            ShadowLooper.idleMainLooper()
            return rv.getChildAt(i).findViewById(R.id.swipelayout)!!
        }
        val first = open(2)
        assertTrue(first.isOpen)
        val second = open(1)
        // Opening a second row closes the first, so at most one row is open.
        assertTrue(second.isOpen && !first.isOpen)
        val title = rv.getChildAt(1).findViewById<android.widget.TextView>(R.id.title)!!.text.toString()
        rv.getChildAt(1).findViewById<View>(R.id.bottom_wrapper)!!.performClick()
        // The row deleted through the open button must be exactly the one it showed, both in the
        // adapter and in the stored list.
        waitUntil("deleted") { list.mReminderAdapter.getReminders().none { it.title == title } && await(NoteRepository.queryNotes(1, 30, 0, true)).none { it.title == title } }
    }

    @Test
    fun keyboardActionKeySearches() {
        await(NoteRepository.insert(note("a", "买菜", 0)))
        await(NoteRepository.insert(note("b", "开会", 0)))
        val (_, home) = home()
        val notes = home.childFragmentManager.findFragmentByTag("NoteFragment") as NoteFragment
        waitUntil("grid") { rows(notes) == 2 }
        val field = notes.mFragBinding.searchInput
        field.setText("买菜")
        // Sends the IME action taken from imeOptions masked with IME_MASK_ACTION, the same code
        // the keyboard's action key sends.
        field.onEditorAction(field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
        waitUntil("search") { rows(notes) == 1 }
    }

    @Test
    fun notepadNamesFollowTheThemeTextColour() {
        await(NoteRepository.updateNotepads(com.alrelio.lyracss.sqlite.entity.EntityNotepad(NoteRepository.nextId(), false, "旧", "")))
        val theme = ThemeViewModel.getInstance()
        theme.setThemeMode(ThemeViewModel.ThemeMode.NIGHT)
        val a = Robolectric.buildActivity(com.alrelio.lyracss.note.view.EditNotePadListActivity::class.java).setup().get()
        waitUntil("pads") { a.mBinding.recyclerView.adapter?.itemCount == 1 }
        layOut(a.mBinding.recyclerView)
        val name = a.mBinding.recyclerView.getChildAt(0).findViewById<android.widget.EditText>(R.id.et_name)!!
        // In night mode the pad name uses the theme's current pureBlack14 colour.
        assertEquals(theme.pureBlack14.value, name.currentTextColor)
        theme.setThemeMode(ThemeViewModel.ThemeMode.DAY)
        ShadowLooper.idleMainLooper()
        // After switching to day mode, the name follows the new value of the same LiveData.
        assertEquals(theme.pureBlack14.value, name.currentTextColor)
    }

    @Test
    fun dictatedReminderSavesWithoutCalendarPermission() {
        // Without calendar permissions, the reminder must still save, with no calendar event.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val calendar = Robolectric.setupContentProvider(RecordingCalendar::class.java, android.provider.CalendarContract.AUTHORITY)
        val a = Robolectric.buildActivity(ReminderRecordActivity::class.java,
            Intent(app, ReminderRecordActivity::class.java).putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)).setup().get()
        a.mBinding.voiceButton.performClick()
        recognise("后天下午两点体检")
        // The dialog that opens after recognition is confirmed before saving.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        a.mBinding.saveButton.performClick()
        waitUntil("saved") { await(NoteRepository.queryNotes(1, 10, 0, true)).firstOrNull()?.agenda == 1 }
        val saved = await(NoteRepository.queryNotes(1, 10, 0, true))[0]
        // The stored title is the recognised words without the time part. agenda_id stays -1, and
        // the calendar provider received no rows.
        assertEquals(listOf<Any>("体检", -1L, 0), listOf(saved.title, saved.agenda_id, calendar.rows.size))
    }

    @Test
    fun calendarSwitchAsksForTheWritePermissionToo() {
        // with only READ_CALENDAR granted the switch asks (a dialog) and does not turn on
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CALENDAR)
        val a = Robolectric.buildActivity(ReminderRecordActivity::class.java,
            Intent(app, ReminderRecordActivity::class.java).putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)).setup().get()
        // An end time an hour ahead is set, so the switch has a time to act on.
        a.viewModel.endTime.value = Date(System.currentTimeMillis() + 3600_000)
        a.mBinding.calendarSwitch.performClick()
        ShadowLooper.idleMainLooper()
        // With only READ_CALENDAR granted, the switch must stay off.
        assertTrue(!a.mBinding.calendarSwitch.isActivated)
    }

    @Test
    fun gridLoadsTheNextPageOnPullUp() {
        repeat(25) { await(NoteRepository.insert(note("n$it", "第$it 条", 0))) }
        val (_, home) = home()
        val notes = home.childFragmentManager.findFragmentByTag("NoteFragment") as NoteFragment
        // The first page holds 20 of the 25 notes.
        waitUntil("first page") { rows(notes) == 20 }
        // the first layout may start far down the grid (a restored or jumped scroll position)
        notes.mFragBinding.recyclerView.scrollToPosition(15)
        layOut(notes.mFragBinding.recyclerView)
        notes.mFragBinding.refreshLayout.autoLoadMore()
        // Running the looper for 100 ms of its clock each round lets delayed tasks of the load
        // run, until all 25 notes are shown.
        waitUntil("next page") { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); rows(notes) == 25 }
    }

    @Test
    fun wrapContentGridMeasuresItemsAtTheirSpanWidth() {
        val context = Robolectric.buildActivity(Host::class.java).setup().get()
        val picture = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
        val rv = RecyclerView(context)
        // Two spans in a vertical grid with no gap handling, so each column is half the width.
        rv.layoutManager = object : com.alrelio.lyracss.note.adapter.ExStaggeredGridLayoutManager() {}.apply {
            spanCount = 2; orientation = RecyclerView.VERTICAL; gapStrategy = androidx.recyclerview.widget.StaggeredGridLayoutManager.GAP_HANDLING_NONE }
        // rows are pictures as wide as their column, so a 500 px column makes each row 250 px high
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(android.widget.ImageView(context).apply {
                adjustViewBounds = true; setImageBitmap(picture)
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 4
        }
        // The height is UNSPECIFIED, so the list wraps its content. Four items in two columns make
        // two rows of 250 px, which adds up to 500.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(500, rv.measuredHeight)
    }

    /** Picks the one entry (delete) of the popup menu that the last long-press opened. */
    private fun chooseDelete() {
        (shadowOf(app).latestPopupWindow.contentView as android.widget.ListView).performItemClick(null, 0, 0)
    }

    @Test
    fun longPressDeleteAfterAnEarlierDeleteTakesThePressedRow() {
        repeat(4) { await(NoteRepository.insert(note("事$it", "", 1))) }
        val list = reminderList()
        val rv = list.mFragBinding.recyclerView
        waitUntil("listed") { rows(list) == 4 }
        layOut(rv)
        // The first delete shifts every later row up by one position.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bottom_wrapper)!!.performClick()
        waitUntil("first deleted") { rows(list) == 3 }
        layOut(rv)
        val left = list.mReminderAdapter.getReminders().map { it.title }
        // The long-press is on the row now at position 1. The delete must remove that reminder,
        // not the one that was at position 1 before the earlier delete.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_item)!!.performLongClick()
        chooseDelete()
        waitUntil("pressed deleted") { rows(list) == 2 }
        // The stored titles must equal the earlier list without its second entry.
        assertEquals(left - left[1], await(NoteRepository.queryNotes(1, 10, 0, true)).map { it.title })
    }

    @Test
    fun bindingsRunBeforeAThemeIsSet() {
        val inflater = Robolectric.buildActivity(Host::class.java).setup().get().layoutInflater
        for (layout in listOf(R.layout.activity_note_reminder_record, R.layout.note_reminder_fragment, R.layout.note_reminder_page_fragment)) {
            // executePendingBindings evaluates every binding expression at once. The test passes
            // as long as none throws while no theme is set yet.
            androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, null, false).executePendingBindings()
        }
    }

    @Test
    fun tabsSwitchPagesAfterTheHomeViewIsMadeAgain() {
        val (host, home) = home()
        // Replacing the home page and popping it back destroys the home fragment's view and then
        // builds it again.
        host.supportFragmentManager.beginTransaction().replace(0x7f0f0001, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
        host.supportFragmentManager.popBackStack()
        ShadowLooper.idleMainLooper()
        // Tab 1 must still switch pages in the new view.
        home.mFragBinding.tabLayout.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val notes = home.childFragmentManager.findFragmentByTag("NoteFragment")!!
        val reminders = home.childFragmentManager.findFragmentByTag("ReminderFragment")!!
        assertTrue(reminders.isAdded && !reminders.isHidden && notes.isHidden)
    }

    @Test
    fun searchWhileTheNotepadsAreStillLoading() {
        await(NoteRepository.insert(note("a", "买菜", 0)))
        await(NoteRepository.insert(note("交房租", "", 1)))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val home = NoteReminderFragment()
        // commitNow adds the pages, but the main looper has not run yet, so the searches below
        // start before the notepads load.
        host.supportFragmentManager.beginTransaction().add(0x7f0f0001, home).commitNow()
        // the main looper has not run yet, so neither page has its notepads when it searches
        val notes = home.childFragmentManager.findFragmentByTag("NoteFragment") as NoteFragment
        notes.mFragBinding.searchInput.setText("买菜")
        notes.mFragBinding.searchButton.performClick()
        home.mFragBinding.tabLayout.getTabAt(1)!!.select()
        val list = home.childFragmentManager.findFragmentByTag("ReminderFragment") as ReminderFragment
        list.mFragBinding.searchInput.setText("房租")
        list.mFragBinding.searchButton.performClick()
        // Both searches must still produce rows once the notepads arrive: the notes match and
        // exactly one reminder is shown.
        waitUntil("listed") { rows(notes) > 0 && rows(list) == 1 }
    }
}
