/*
 * Drives the new-note screen on top of BaseNoteReminderRecordActivity. On creation it hides every
 * field but the start date, focuses the content input and wires the voice button. Saving goes
 * through performSave, which inserts the note on its first call and updates it on later calls,
 * because the insert stores a fresh id in noteid. Manual saves also track the title and content
 * inputs.
 */
package com.alrelio.lyracss.note.view

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel
import com.alrelio.lyracss.sqlite.entity.EntityNote
import database.NoteRepository
import java.util.Date
import app.permission.ToastUtil as ToastHelper
import tracking.ClickTracker
import app.permission.PermissionDialogHelper
import com.jakewharton.rxbinding4.view.clicks
import rxpermissions.PermissionHelper

/**
 * Screen for a new note: only the start date is shown, and tapping voiceButton asks for microphone,
 * phone-state and coarse-location permissions before starting voice input.
 */
class NewNoteRecordActivity: BaseNoteReminderRecordActivity() {
    override fun initToolbar(toolbar: Toolbar, showNavigation: Boolean) {
        // nothing to set up on this screen
    }

    override fun displayBtns() {
        mBinding.startDateView.visibility = View.VISIBLE
        mBinding.alarmSwitch.visibility = View.GONE
        mBinding.calendarSwitch.visibility = View.GONE
        mBinding.endDateView.visibility = View.GONE
    }

    private fun assignListerners(){
        // Each voiceButton click starts a new permission request. The three info entries pair by
        // position with the three permissions.
        mBinding.voiceButton.clicks().subscribe{
            PermissionDialogHelper().requestPermissions(
                this@NewNoteRecordActivity,
                PermissionHelper(this),
                "newnoterecordactivityapplypermissions",
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                arrayOf(
                    PermissionDialogHelper.PermissionInfo(
                        "麦克风",
                        "为您提供语音识别"
                    ),
                    PermissionDialogHelper.PermissionInfo(
                        "设备标识信息",
                        "为您保障语音识别状态"
                    ),
                    PermissionDialogHelper.PermissionInfo(
                        "位置",
                        "为您提供更智能语音识别"
                    )
                ),
                {
                    // On grant, reset the amplitude and the listeningState flag before clicking
                    // voiceButton, so the voice session starts from a clean state.
                    ampli = 0.0
                    viewModel.listeningState.value = false
                    mBinding.voiceButton.clickButton()
                    // Passes a fixed, quoted two-line sample sentence to the base class's voice
                    // status update.
                    super.changeIbVoiceStatus("\"今天和兰兰去海洋公园\n兰兰特别喜欢看海豚表演\"")
                },
                {
                    // On denial only a toast is shown and voice input does not start.
                    ToastHelper.showMsg("小主，没有足够的权限哦", 0)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three steps use mBinding, so they run after super.onCreate.
        displayBtns()
        mBinding.contentInput.requestFocus()
        assignListerners()
    }

    fun onClickSave(view: View) {
        // With no default notepad (-1L) a manual save does nothing; otherwise it saves with
        // autoSave false.
        if (defaultnotepadid==-1L) return
        performSave(false)
    }

    override fun performSave(autoSave: Boolean, onComplete: Runnable?) {
        // An empty title becomes an empty string on auto-save but a fixed default title on a
        // manual save.
        val title = if(mBinding.titleInput.text.isNullOrEmpty()){
            if (autoSave) "" else "我的记事"
        }else{
            mBinding.titleInput.text.toString()
        }
        // A negative notepad noteId falls back to defaultnotepadid, e.g. -1 -> defaultnotepadid, 5 ->
        // 5.
        val noteId = getNotePad().noteId.let {
            if (it < 0) defaultnotepadid else it
        }
        val backupPath = ""
        val syncPath = ""
        val isModify = type == NRBaseViewModel.RecordAction.MODIFY.ordinal
        // noteid is the note's own id, not the notepad's noteId, and -1L means nothing is stored
        // yet. A fresh id from NoteRepository.nextId() is assigned before inserting, so every
        // later call takes the update branch.
        if (-1L == noteid) {
            noteid = NoteRepository.nextId()
            // When modifying a record and auto-saving, both dates keep initEnterDate. Otherwise
            // they are viewModel.startTime, which must not be null, and the current time.
            NoteRepository.insertNote(
                EntityNote(noteid,
                    if (isModify && autoSave) initEnterDate else viewModel.startTime.value!!,
                    if (isModify && autoSave) initEnterDate else Date(),
                    noteId,
                    backupPath,
                    syncPath,
                    mBinding.contentInput.text?.toString()?:"",
                    imagePath,
                    "",
                    title,
                    0,
                    0,
                    0,
                    0,
                    0L
                )
            ).subscribe({

            },{
                // On error the trace is printed and onComplete is not run; it runs only on
                // completion.
                it.printStackTrace()
            },{
                onComplete?.run()
            })
        } else {
            NoteRepository.updateNote(
                EntityNote(
                    noteid,
                    if (isModify && autoSave) initEnterDate else viewModel.startTime.value!!,
                    if (isModify && autoSave) initEnterDate else Date(),
                    noteId,
                    backupPath,
                    syncPath,
                    mBinding.contentInput.text?.toString()?:"",
                    imagePath,
                    "",
                    title,
                    0,
                    0,
                    0,
                    0,
                    0L
                )
            ).subscribe({

            },{
                it.printStackTrace()
            },{
                onComplete?.run()
            })
        }
        // Input views are tracked on manual saves only, whichever branch ran.
        if(!autoSave){
            ClickTracker.track(mBinding.titleInput)
            ClickTracker.track(mBinding.contentInput)
        }
    }
}
