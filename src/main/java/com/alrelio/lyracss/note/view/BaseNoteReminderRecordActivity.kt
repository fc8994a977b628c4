/*
 * Shared base for the note and reminder editing pages. It fills the page from intent extras, from
 * a one-shot voice result, or leaves it blank, and records those starting values as a snapshot. It
 * then wires a notepad spinner, photo picking and capture through TakePhoto, and a voice button
 * that drives the view model's speech engine. Text watchers call the subclass's performSave on
 * each non-empty edit, or performDelete once the key field is emptied. clickQuit compares the live
 * state with the snapshot to choose between closing, confirming a delete, or saving and then
 * closing. onCreate must assign mBinding and viewModel before any other helper touches them.
 */
package com.alrelio.lyracss.note.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.finance.AlarmScheduler
import app.core.ThreadManager
import app.permission.PermissionDialogHelper
import app.theme.ThemeViewModel
import database.NoteRepository

import reminder.ReminderAlarmManager
import com.bumptech.glide.load.engine.GlideException as LoadException

import com.alrelio.lyracss.asr.engine.MyRecognitionListener
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity
import com.alrelio.lyracss.basecomponent.view.ImageViewActivity
import com.alrelio.lyracss.basecomponent.view.RecordRippleTextView
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.adapter.TagSpinner
import com.alrelio.lyracss.note.beans.NRInfoBean
import com.alrelio.lyracss.note.beans.NotepadBean
import com.alrelio.lyracss.note.databinding.ActivityNoteReminderRecordBinding
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel
import com.alrelio.lyracss.note.viewmodel.NoteReminderRecordViewModel
import com.alrelio.lyracss.sqlite.entity.EntityNotepad
import com.bumptech.glide.Glide
import com.carlos.voiceline.mylibrary.VoiceLineView

import com.bumptech.glide.load.DataSource
import common.AppChannel as DeviceInfo
import speech.RmsConverter as AmplitudeConverter
import util.DateFormatter
import util.DatePickerBuilder
import dialog.PermissionDialogBuilder
import app.permission.ToastUtil as ToastHelper
import tracking.ClickTracker
import utils.AudioRecorder
import com.bumptech.glide.request.RequestListener as ImageRequestListener
import com.bumptech.glide.request.target.Target as ImageTarget
import com.jakewharton.rxbinding4.view.clicks
import picker.OnDateSelectListener
import rxpermissions.PermissionHelper

import java.io.File
import java.util.Calendar
import java.util.Date

import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import org.devio.takephoto.uitl.TUriParse

/**
 * The class listens to three sources: recognition callbacks from viewModel.asrEngine (RMS and
 * errors), TakePhoto results, and InvokeListener, through which TakePhoto's permission checks call
 * back into invoke.
 */
abstract class BaseNoteReminderRecordActivity : BaseCompatActivity(), MyRecognitionListener,TakePhoto.TakeResultListener, InvokeListener{
    // 状态变量
    var ampli: Double = 0.0
    /**
     * Holds the ordinal of NRBaseViewModel.RecordAction read from the "type" extra, so onCreate
     * compares ordinals rather than enum values.
     */
    var type = NRBaseViewModel.RecordAction.NEW.ordinal
    /**
     * -1 means no stored row: the watchers then skip deleting, and performDelete only runs its
     * callback; a successful delete sets it back to -1.
     */
    var noteid: Long = -1 // -1为默认值
    /**
     * Fallback for the "pid" extra when an existing record is opened.
     */
    val defaultnotepadid: Long = 400
    /**
     * inittitle, initcontent, initPid, initImagePath, initEnterDate, initIfRing and initIfAgenda
     * form the snapshot taken in onCreate, which clickQuit compares with the live values.
     */
    var inittitle: String = ""
    var initcontent: String = ""
    private var initPid: Long = 400
    var initStatus: Int = 2
    var initImagePath: String? = null
    /**
     * The attached image; loadImage sets it only when Glide reports success and clears it on
     * failure, and performDelete and the remove button delete this file.
     */
    var imagePath: String? = null
    /**
     * Set to RESULT_OK before the save-on-close and after the notepad list was edited.
     */
    var finishStatus = 0
    var initEnterDate: Date? = null
    /**
     * Request code for EditNotePadListActivity, matched in onActivityResult.
     */
    private val REQUESTEDIT = 1000
    private lateinit var contentTextWatcher: TextWatcher
    private lateinit var titleTextWatcher: TextWatcher
    /**
     * Read from the "agendaID" extra; for reminders performDelete cancels it with AlarmScheduler
     * unless it is -1.
     */
    var initAgendaID: Long = -1
    var initIfAgenda = false
    var initIfRing = false
    // 录音监听
    private lateinit var strategy: AudioRecorder
    private lateinit var recordlistner: RecordRippleTextView.RecordListener
    // 权限控制
    val PERMISSION = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )
    val PERMISSION1 = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.CAMERA"
    )
    /**
     * Created lazily by the takePhoto getter and reused afterwards.
     */
    private var takePhotoInstance: TakePhoto? = null
    /**
     * Kept when invoke answers WAIT, so onRequestPermissionsResult can resume the pending
     * TakePhoto call.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Target Uri made before a capture; it is saved in onSaveInstanceState so it survives a
     * recreation while the camera is open, and takeSuccess clears it.
     */
    private var cameraFilePath: Uri? = null
    // 公用字段
    lateinit var mBinding: ActivityNoteReminderRecordBinding
    lateinit var viewModel: NoteReminderRecordViewModel
    /**
     * The last real notepad chosen, restored when the user taps the trailing edit entry.
     */
    private var lastSelectedSpinnerPosition: Int = 0
    /**
     * Built in onCreate with id -100 and appended last to notepadList, so it is the spinner's edit
     * entry and also what getNotePad returns with nothing selected.
     */
    private lateinit var  defaultPad: NotepadBean
    // 子类实现
    abstract fun performSave(autoSave: Boolean, onComplete: Runnable? = null)
    abstract fun displayBtns()

    /**
     * Both watchers share one rule: non-empty text autosaves, and emptied text deletes a stored
     * row without a callback, so the page stays open. This runs last in onCreate, so the setText
     * calls there do not trigger a save.
     */
    private fun initTextWatcher() {
        contentTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    performSave(true)
                } else if (noteid != -1L) {
                    performDelete(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        titleTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    performSave(true)
                } else if (noteid != -1L) {
                    performDelete(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        // Only one field is watched: the content for notes and the title for reminders, the same
        // field clickQuit checks for emptiness.
        if (this is NewNoteRecordActivity) {
            mBinding.contentInput.addTextChangedListener(contentTextWatcher)
        }
        if (this is ReminderRecordActivity) {
            mBinding.titleInput.addTextChangedListener(titleTextWatcher)
        }
    }
    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler bound to this, so TakePhoto calls that
     * need permissions go through invoke first. onCreate reads it first, so the instance exists
     * before any restore.
     */
    val takePhoto: TakePhoto
        get() {
            if (takePhotoInstance == null) {
                takePhotoInstance = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
            }
            return takePhotoInstance!!
        }

    /**
     * Example: if a reminder opened with title "A" has its title cleared, the required field is
     * empty, so a confirm dialog appears. Confirming deletes the stored row before closing, or
     * just closes if noteid is -1. Any other change saves with autoSave false, then closes.
     */
    private fun clickQuit() {
        val processback = Runnable{
            finishpage(Activity.RESULT_OK)
            ClickTracker.track(mBinding.titleInput)
            ClickTracker.track(mBinding.contentInput)
        }
        // The time and flag fields compared differ by subclass; Date equality uses equals, so two
        // nulls count as unchanged.
        val nochange =  if(this is NewNoteRecordActivity) {
            viewModel.startTime.value == initEnterDate && imagePath == initImagePath
        }else {
            viewModel.endTime.value == initEnterDate && viewModel.alarmState.value == initIfRing && viewModel.calendarState.value == initIfAgenda && imagePath == initImagePath
        }
        // Unchanged also needs the same notepad id and identical title and content text.
        if (nochange && initPid == getNotePad().noteId && mBinding.titleInput.text.toString() == inittitle && mBinding.contentInput.text.toString() == initcontent) {
            processback.run()
        } else if((if(this is ReminderRecordActivity) mBinding.titleInput.text else mBinding.contentInput.text).isNullOrEmpty()) {
            val chktitle = if(this is ReminderRecordActivity) "标题项" else "内容项"
            PermissionDialogBuilder().showSaveConfirm(this, chktitle, if (noteid != -1L) Runnable {
                performDelete(true,processback)
            } else processback, null)
        }else {
            // Set before saving so a closing result is recorded even though performSave finishes
            // asynchronously.
            finishStatus = Activity.RESULT_OK
            performSave(false,processback)
        }
    }

    /**
     * The list is cleared at once and refilled when the repository answers. defaultPad is appended
     * after the stored notepads, and initSpinner is rebuilt only for a non-null result.
     */
    private fun getNotepadSpinner() {
        this.viewModel.notepadList.clear()
        NoteRepository.getAllNotepads().subscribe({ result: Any? ->
            result?.let { list ->
                @Suppress("UNCHECKED_CAST")
                val notepads = list as List<EntityNotepad>
                notepads.forEach { entityNotepad ->
                    viewModel.notepadList.add(NotepadBean(entityNotepad))
                }
                viewModel.notepadList.add(defaultPad)
                initSpinner()
            }
        }, { error: Throwable? ->
        })
    }

    /**
     * Shows the given example text in the record dialog, makes it invisible after 1500 ms and gone
     * after 1600 ms; the voice line view stays visible.
     */
    fun changeIbVoiceStatus(text: String) {
        val mTvExample =
            mBinding.voiceButton.getmRecordDialog().findViewById<TextView>(R.id.record_example_txt)
        val mTvRecordTitle =
            mBinding.voiceButton.getmRecordDialog().findViewById<TextView>(R.id.record_title_txt)
        val mVoiceLineView =
            mBinding.voiceButton.getmRecordDialog().findViewById<VoiceLineView>(R.id.voiceLine)
        mTvExample.visibility = View.VISIBLE
        mTvRecordTitle.visibility = View.VISIBLE
        mVoiceLineView.visibility = View.VISIBLE
        mTvExample.text = text
        mBinding.voiceButton.postDelayed({
            mTvExample?.visibility = View.INVISIBLE
            mTvRecordTitle?.visibility = View.INVISIBLE
        }, 1500)

        mBinding.voiceButton.postDelayed({
            mTvExample?.visibility = View.GONE
            mTvRecordTitle?.visibility = View.GONE
        }, 1600)
    }

    /**
     * A null resultCode finishes without setting a result.
     */
    fun finishpage(resultCode: Int?) {
        ClickTracker.track(mBinding.root)
        resultCode?.let {
            setResult(it)
        }
        finish()
    }

    /**
     * ampli is reset here and on each start(), so a new recording begins from silence until
     * onRmsChanged reports again.
     */
    private fun initRecordButton() {
        this.ampli = 0.0
        strategy = object : AudioRecorder {
            override fun stop() {
            }

            override fun resume() {
            }

            override fun pause() {
            }

            override fun getAmplitude(): Double {
                return ampli
            }

            override fun start() {
                ampli = 0.0
            }

            override fun getFilePath(): String {
                return ""
            }
        }
        recordlistner = object : RecordRippleTextView.RecordListener {
            // Starting a recording hands the button to viewModel.onVoiceClick, which owns the
            // listening state.
            override fun onRecordStart() {
                viewModel.onVoiceClick(mBinding.voiceButton)
            }
            override fun onRecordFinished(filePath: String, duration: Float) {
                // Requires listeningState to hold a value; if onError already ended listening,
                // this returns so the engine is not stopped twice.
                if (!viewModel.listeningState.value!!) {
                    return
                }
                viewModel.listeningState.value = false
                viewModel.asrEngine.stopListening()
            }
        }
        mBinding.voiceButton.setRecordListener(recordlistner)
        mBinding.voiceButton.setAudioRecord(strategy)
        // Registers this for RMS and error callbacks; onDestroy removes it.
        viewModel.asrEngine.addRListener(this@BaseNoteReminderRecordActivity)
    }

    /**
     * When DeviceInfo.code equals 9528, the RMS is passed through AmplitudeConverter first;
     * otherwise the raw value is used as the amplitude.
     */
    override fun onRmsChanged(rms: Float) {
        ampli =
            if (DeviceInfo.code == 9528) AmplitudeConverter.getInstance()
                .convert(rms).toDouble() else rms.toDouble()
    }

    override fun onReadyForSpeech(params: Bundle) {
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onEndOfSpeech() {
    }

    /**
     * Only the listed error codes end listening; any other code leaves the engine running and
     * listeningState unchanged.
     */
    override fun onError(errorCode: Int) {
        val completeErrorCode = intArrayOf(2, 4, 5, 9, 100)
        if (completeErrorCode.contains(errorCode)) {
            viewModel.listeningState.value = false
            viewModel.asrEngine.stopListening()
        }
    }

    override fun onResults(results: String?) {
    }

    override fun onPartialResults(partialResults: String?) {
    }

    override fun onEvent(eventType: Int, params: Bundle) {
    }

    override fun onBufferReceived(buffer: ByteArray) {
    }

    /**
     * The prompt names a note or a reminder depending on the subclass. Deleting passes a closing
     * callback, so performDelete also removes the image file and then closes the page; "返回编辑" just
     * dismisses.
     */
    fun onClickDel(v: View) {
        val processPauseExit = Runnable{
            finishpage(Activity.RESULT_OK)
            ClickTracker.track(mBinding.titleInput)
            ClickTracker.track(mBinding.contentInput)
        }
        PermissionDialogBuilder().showDeleteConfirm(this, "请确认下您是否要删除这条${if(this is  NewNoteRecordActivity){"笔记"} else {"备忘录"}}呢？", "返回编辑", null, "删除", Runnable {
            performDelete(true,processPauseExit)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TakePhoto must restore its saved state before the layout is set up; a shot in progress
        // keeps the file it is written to.
        takePhoto.onCreate(savedInstanceState)
        cameraFilePath = savedInstanceState?.getParcelable("cameraFilePath")
        // The binding and view model are assigned here, before setToolbar, initRecordButton and
        // the extras handling, all of which use them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_note_reminder_record)
        viewModel = ViewModelProvider(this)[NoteReminderRecordViewModel::class.java]
        mBinding.viewModel = viewModel
        mBinding.style = ThemeViewModel.getInstance()
        mBinding.lifecycleOwner = this
        setToolbar()
        viewModel.attach(this)
        initRecordButton()
        // Must exist before getNotepadSpinner appends it and before getNotePad can fall back to
        // it.
        defaultPad = NotepadBean(-100,true,"编辑","",0)
        val intent = intent
        type = intent.getIntExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)
        // For a new note the entry time is now; a new reminder leaves initEnterDate and startTime
        // null.
        if (type == NRBaseViewModel.RecordAction.NEW.ordinal) {
            if(this is NewNoteRecordActivity)
                initEnterDate = Date()
            mBinding.pageTitle.setText(getString(R.string.s_newnote))
            viewModel.startTime.value = initEnterDate
        } else if (type == NRBaseViewModel.RecordAction.MODIFY.ordinal) {
            // Without an "id" extra the id comes from NoteRepository.nextId(); a missing title or
            // content becomes "".
            noteid = intent.getLongExtra("id", NoteRepository.nextId())
            initPid = intent.getLongExtra("pid", defaultnotepadid)
            mBinding.pageTitle.setText(getString(R.string.s_modifynote))
            inittitle = intent.getStringExtra("title")?:""
            mBinding.titleInput.setText(inittitle)
            initcontent = intent.getStringExtra("content")?:""
            initImagePath = intent.getStringExtra("imagepath")
            initStatus = intent.getIntExtra("status", 2)
            initAgendaID = intent.getLongExtra("agendaID", -1)
            imagePath = initImagePath
            loadImage(imagePath)
            mBinding.contentInput.setText(initcontent)
            // The date is read from the ReminderAlarmManager singleton and then set to null, so
            // each opening uses it once. Notes put it in startTime; reminders put it in endTime
            // and also take the alarm and agenda flags.
            if(this is NewNoteRecordActivity)
                viewModel.startTime.value = ReminderAlarmManager.getInstance().date
            else{
                viewModel.endTime.value = ReminderAlarmManager.getInstance().date
                initIfRing = intent.getBooleanExtra("alarm", false)
                initIfAgenda = intent.getBooleanExtra("agenda", false)
                viewModel.alarmState.value = initIfRing
                viewModel.calendarState.value = initIfAgenda
            }
            initEnterDate = ReminderAlarmManager.getInstance().date
            ReminderAlarmManager.getInstance().date = null
        } else if (type == NRBaseViewModel.RecordAction.VOICE.ordinal) {
            mBinding.pageTitle.setText(getString(R.string.s_newnote))
            val transaction = NRInfoBean.getInstance().voiceResult
            if (transaction == null) {
                finish()
                return
            }
            // The result's type fills the content; its note fills the title, but only for
            // reminders.
            if(!transaction.type.isNullOrBlank())
                mBinding.contentInput.setText(transaction.type)
            if(!transaction.note.isNullOrBlank() && this is ReminderRecordActivity)
                mBinding.titleInput.setText(transaction.note)
            initEnterDate = transaction.date
            viewModel.startTime.value = initEnterDate
            NRInfoBean.getInstance().voiceResult = null
        }
        mBinding.contentInput.requestFocus()
        // The spinner fills asynchronously, so getNotePad can return defaultPad until it arrives.
        getNotepadSpinner()
        setPhotoListener()
        mBinding.contentInput.post(Runnable {
            ClickTracker.track(mBinding.contentInput)
            ClickTracker.track(mBinding.titleInput)
        })
        // Attached after every setText above, so prefilled text does not autosave.
        initTextWatcher()
    }

    /**
     * Position -1 means no selection; then defaultPad is returned, whose id -100 differs from
     * initPid, so clickQuit treats the notepad as changed.
     */
    fun getNotePad() : NotepadBean {
        return if (mBinding.spinnerView.selectedItemPosition != -1) {
            viewModel.notepadList[mBinding.spinnerView.selectedItemPosition]
        } else {
            defaultPad
        }
    }

    // 当前焦点不在标题输入框上
    val foucsedView: Boolean
        get() {
            val focused = currentFocus
            return focused == null || focused != mBinding.titleInput
        }

    /**
     * Hides the keyboard from the windows of both input fields, using the application's
     * InputMethodManager.
     */
    fun hideSoftKeyboard() {
        if (mBinding != null) {
            (BaseApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(mBinding.contentInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        if (mBinding != null) {
            (BaseApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(mBinding.titleInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * With confirmed false nothing happens. For a reminder with an agenda id, the alarm is
     * cancelled before the row is removed. The callback runs only after the repository reports
     * success, or at once when there is no stored row.
     */
    fun performDelete(confirmed: Boolean,callback: Runnable?=null) {
        if(confirmed) {
            if(noteid != -1L) {
                if(this is ReminderRecordActivity && initAgendaID != -1L) {
                    AlarmScheduler.cancel(initAgendaID)
                }
                NoteRepository.deleteNote(noteid).subscribe({ r ->
                    noteid = -1
                    // The attached image file is deleted only after the row has been removed, and
                    // only when the page closes with it (a callback); an emptied field leaves the
                    // page open with the photo still shown, for the next save.
                    val imgpath = imagePath
                    if (!imgpath.isNullOrBlank() && callback != null) {
                        File(imgpath).run {
                            if(exists())
                                delete()
                        }
                    }
                    callback?.run()
                }, { t -> })
            } else
                callback?.run()
        }
    }
    private fun initSpinner() {
        // Skipped when the page is already finishing, because the notepad list arrives
        // asynchronously.
        if (!this.isFinishing) {
            val mAdapter = TagSpinner(this, this.viewModel.notepadList.map { it.name })
            mBinding.spinnerView.setAdapter(mAdapter)
            // 设置默认选择项为传递过来的项
            val select = this.viewModel.notepadList.indexOfFirst { it.noteId == initPid }

            mBinding.spinnerView.setSelection(if(select >= 0) select else 0)
            lastSelectedSpinnerPosition = mBinding.spinnerView.selectedItemPosition
            mBinding.spinnerView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Choosing the trailing edit entry snaps back to the previous notepad and
                    // opens the list editor. A saved edit reloads the spinner through
                    // onActivityResult; any other position is remembered.
                    if (position == viewModel.notepadList.size - 1) {
                        mBinding.spinnerView.setSelection(lastSelectedSpinnerPosition)
                        val intent = Intent(
                            this@BaseNoteReminderRecordActivity,
                            EditNotePadListActivity::class.java
                        )
                        startActivityForResult(intent, REQUESTEDIT)
                    }else{
                        lastSelectedSpinnerPosition = position
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        }
    }

    /**
     * The image area shows at once, but the remove button waits for success. Both listeners return
     * false, so Glide still updates or fails the target in its default way.
     */
    private fun loadImage(path: String?) {
        if (!path.isNullOrBlank()) {
            mBinding.rlImage.visibility = View.VISIBLE
            mBinding.removeImageButton.visibility = View.GONE
            Glide.with(this).load(path).listener(object: ImageRequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: LoadException?,
                    model: Any?,
                    target: ImageTarget<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    imagePath = null
                    mBinding.rlImage.visibility = View.GONE
                    ToastHelper.show("选取图片失败",1)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: ImageTarget<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    imagePath = path
                    mBinding.removeImageButton.visibility = View.VISIBLE
                    return false
                }
            }).into(mBinding.image)
        }
    }

    /**
     * Each button requests its own permission set under its own key. Capture first asks
     * NoteRepository.getUri() for the target file and keeps it in cameraFilePath, so takeSuccess
     * knows where the shot was written.
     */
    private fun setPhotoListener() {
        mBinding.galleryButton.clicks().subscribe {
            PermissionDialogHelper().requestPermissions(
                context = this,
                rxPermissions = PermissionHelper(this),
                keyOfApplying = "basenotereminderrecordactivityapplypermissions",
                permissions = PERMISSION,
                permissionInfos = arrayOf(
                    PermissionDialogHelper.PermissionInfo("存储", "提供访问图片服务")
                ),
                onGranted = {
                    takePhoto.onPickFromGallery()
                },
                onDenied = {
                    PermissionDialogBuilder().showPermissionHint(
                        this,
                        "小主，请检查是否授予存储权限?",
                        "确定",
                        null
                    )
                }
            )
        }

        mBinding.cameraButton.clicks().subscribe {
            PermissionDialogHelper().requestPermissions(
                context = this,
                rxPermissions = PermissionHelper(this),
                keyOfApplying = "basenotereminderrecordactivityapplypermissions1",
                permissions = PERMISSION1,
                permissionInfos = arrayOf(
                    PermissionDialogHelper.PermissionInfo("存储", "提供访问图片服务"),
                    PermissionDialogHelper.PermissionInfo("相机", "提供访问相机服务")
                ),
                onGranted = {
                    cameraFilePath = NoteRepository.getUri()
                    takePhoto.onPickFromCapture(TUriParse.getUriForFile(this, File(cameraFilePath?.path)))
                },
                onDenied = {
                    PermissionDialogBuilder().showPermissionHint(
                        this,
                        "小主，请检查是否授予了存储和相机权限？",
                        "确定",
                        null
                    )
                }
            )
        }
        /** 关闭照片显示 */
        mBinding.removeImageButton.setOnClickListener(View.OnClickListener { v: View? ->
            mBinding.rlImage.visibility = View.GONE
            mBinding.image.setImageDrawable(null)
            // The remove button only becomes visible in onResourceReady, which has just set
            // imagePath. The file is deleted from disk at once, not at the next save.
            val tmp = File(imagePath!!)
            if (tmp.exists()) {
                tmp.delete()
            }
            imagePath = null
        })
        // Opens a full-screen viewer with the current path in the "filepath" extra.
        mBinding.image.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(this, ImageViewActivity::class.java)
            intent.putExtra("filepath", imagePath)
            startActivity(intent)
        })
    }

    private fun setToolbar() {
        // Closing, like back, goes through clickQuit so unsaved changes are handled.
        mBinding.closeButton.setOnClickListener { v: View? ->
            clickQuit()
        }
    }

    /**
     * The picker ranges from DateFormatter's start calendar up to now and opens on now; a chosen
     * date is written only to startTime.
     */
    fun onClickDate(v: View) {
        val fromcalendar = DateFormatter.getInstance().getStartCalendar()
        val tocalendar = Calendar.getInstance()
        val builder = DatePickerBuilder()
        val picker = builder.build(v, OnDateSelectListener { date, view ->
            viewModel.startTime.value = date
        }, booleanArrayOf(true, true, true, true, true, false), fromcalendar, tocalendar, tocalendar)
        picker.show()
    }

    fun onClickRecord(v: View) {
        viewModel.onVoiceClick(v)
    }

    /**
     * Undoes the registrations made in onCreate and initTextWatcher, so no engine, button or text
     * callback reaches a destroyed page.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.detach()
        viewModel.asrEngine.removeRListener(this@BaseNoteReminderRecordActivity)
        mBinding.voiceButton.setRecordListener(null)
        mBinding.voiceButton.setAudioRecord(null)
        if(this is NewNoteRecordActivity) {
            mBinding.contentInput.removeTextChangedListener(contentTextWatcher)
        }
        if(this is ReminderRecordActivity) {
            mBinding.titleInput.removeTextChangedListener(titleTextWatcher)
        }
    }

    /**
     * Results go to TakePhoto's PermissionManager with the stored invokeParam, so a call that
     * waited for permission can continue.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }
    /**
     * Called by the invocation handler before permission-bound TakePhoto methods; the parameter is
     * kept only when the check answers WAIT.
     */
    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }
    /**
     * TakePhoto's state and the capture Uri are saved together so a capture can complete after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        takePhoto.onSaveInstanceState(outState)
        outState.putParcelable("cameraFilePath", cameraFilePath)
    }
    /**
     * Left empty; the close button is wired in setToolbar instead.
     */
    override fun initToolbar(toolbar: Toolbar, enableBackClick: Boolean) {
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // TakePhoto gets every result first; its exceptions are printed and swallowed, so the
        // notepad editor's result is still handled below.
        try {
            takePhoto.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
         if(requestCode == this.REQUESTEDIT && resultCode == Activity.RESULT_OK
        ) {
            getNotepadSpinner()
            finishStatus = Activity.RESULT_OK
        }
    }
    /**
     * Back goes through the same change check as the close button.
     */
    override fun onBackPressed() {
        clickQuit()
    }

    /**
     * The path is resolved on a worker thread. A camera shot uses the Uri created before capture,
     * while a gallery pick maps originalPath through NoteRepository.copyPickedImage.
     */
    override fun takeSuccess(result: TResult?) {
        // cameraFilePath is read and cleared on the worker thread. loadImage is posted back to the
        // main thread because it changes views and starts a Glide load.
        ThreadManager.getInstance().executeSingle{
            val path: String? = if(result?.image?.fromType == TImage.FromType.CAMERA) {
                cameraFilePath?.path
            }else
                result?.image?.originalPath?.let { NoteRepository.copyPickedImage(it) }
            cameraFilePath = null
            ThreadManager.getInstance().postMain{
                loadImage(path)
            }
        }
    }
    /**
     * msg is shown as the reason; nothing else changes.
     */
    override fun takeFail(result: TResult?, msg: String?) {
        ToastHelper.show("选取图片失败，原因$msg",1)
    }
    /**
     * Cancelling keeps any current image.
     */
    override fun takeCancel() {
        ToastHelper.show("取消选取图片",1)
    }
}
