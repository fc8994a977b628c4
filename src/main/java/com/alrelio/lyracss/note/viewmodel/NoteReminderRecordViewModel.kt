/*
 * Fills a record screen from speech: recognized text is parsed into a title, body text and
 * optional reminder time, written into the activity's inputs, and then saved or deleted. attach
 * stores the activity and calls startObserving, which registers this object as the engine's speech
 * handler and ties listeningState to the activity. onVoiceClick starts listening, onExprHandler
 * consumes the result, and detach undoes the registration. Every result path sets listeningState
 * to false and stops the engine, and the observer then dismisses the voice dialog.
 */
package com.alrelio.lyracss.note.viewmodel

import android.app.Activity
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.finance.AlarmScheduler
import app.finance.TransactionSetHolder
import com.alrelio.lyracss.asr.engine.AsrEngine
import com.alrelio.lyracss.asr.engine.ISpeechHandler
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.beans.NotepadBean
import com.alrelio.lyracss.note.view.BaseNoteReminderRecordActivity
import com.alrelio.lyracss.note.view.NewNoteRecordActivity
import com.alrelio.lyracss.note.view.ReminderRecordActivity
import util.DateFormatter
import utils.VoiceController
import java.util.Date

/**
 * 记录界面通用ViewModel
 *
 */
class NoteReminderRecordViewModel : ViewModel(), ISpeechHandler {
    lateinit var activity: BaseNoteReminderRecordActivity
    val alarmState: MutableLiveData<Boolean> = MutableLiveData(false)
    val calendarState: MutableLiveData<Boolean> = MutableLiveData(false)
    val notepadList: MutableList<NotepadBean> = ArrayList()

    /**
     * The getter fills in the current time on first read, so callers never see a null start;
     * because it uses setValue, that first read must happen on the main thread.
     */
    val startTime: MutableLiveData<Date> = MutableLiveData()
        get() {
            if (field.value == null) {
                field.value = Date()
            }
            return field
        }

    val endTime: MutableLiveData<Date> = MutableLiveData()

    val listeningState: MutableLiveData<Boolean> = MutableLiveData()
        get() {
            if (field.value == null) {
                field.value = false
            }
            return field
        }
    private val listeningObserver: Observer<Boolean> = Observer { isListening: Boolean ->
        handleListeningState(isListening)
    }
    val asrEngine: AsrEngine = AsrEngine.getInstance()

    private fun handleListeningState(isListening: Boolean) {
        if (!isListening) {
            activity.mBinding.voiceButton.dismissDialog()
        }
    }

    fun attach(activity: Activity?) {
        // The cast throws for null or any other activity type; the activity must be stored before
        // startObserving uses it as lifecycle owner.
        this.activity = activity as BaseNoteReminderRecordActivity
        startObserving()
    }

    fun detach() {
        // The state is cleared before the observer is removed so that the dialog is still
        // dismissed.
        listeningState.value = false
        asrEngine.stopListening()

        asrEngine.setSpeechHandler(null)
        listeningState.removeObserver(listeningObserver)
    }

    /**
     * 语音事件
     */
    fun onVoiceClick(v: View) {
        listeningState.value = true
        activity.hideSoftKeyboard()
        asrEngine.startListening(false)
    }

    fun startObserving() {
        asrEngine.setSpeechHandler(this)
        listeningState.observe(activity, listeningObserver)
        // Setting false right after observe fires the observer once, closing any dialog left from
        // an earlier session, and the engine is stopped to match.
        listeningState.value = false
        asrEngine.stopListening()
    }

    override fun onExprHandler(text: String?) {
        if (text != null && text.isNotEmpty()) {
            val tsh: TransactionSetHolder? = AlarmScheduler.parse(text)

            if (tsh != null) {
                val titleText: Editable = activity.mBinding.titleInput.editableText
                val contentText: Editable = activity.mBinding.contentInput.editableText
                if (activity is ReminderRecordActivity) {
                    // Only a reminder screen takes the parsed note as its title.
                    val note = tsh.note
                    if (note != null) {
                        // 去掉句号后替换选中内容
                        val message = if (note.contains("。")) {
                            note.replace("。", "")
                        } else {
                            note
                        }
                        // Replaces the selection: with title "abc" selected from 1 to 2, deleting
                        // leaves "ac" with the cursor at 1, and inserting "X" there gives "aXc";
                        // with no selection it is a plain insert at the cursor.
                        titleText.delete(
                            activity.mBinding.titleInput.selectionStart,
                            activity.mBinding.titleInput.selectionEnd
                        )
                        titleText.insert(activity.mBinding.titleInput.selectionStart, message)
                    }
                }
                // Any parsed type puts the whole spoken text, not only the note, into the content
                // at its selection.
                if (tsh.type != null) {
                    contentText.delete(
                        activity.mBinding.contentInput.selectionStart,
                        activity.mBinding.contentInput.selectionEnd
                    )
                    contentText.insert(activity.mBinding.contentInput.selectionStart, text)
                }
                val date = tsh.date

                if (activity is ReminderRecordActivity && date != null) {
                    // An unparseable date still opens the dialog, with a null time and isCalendar
                    // false.
                    val time: Date? = DateFormatter.getInstance().parseDate(date)
                    val isCalendar = time != null
                    (activity as ReminderRecordActivity).popReminderDialog(time, isCalendar)
                }

                // Content decides the outcome: empty content deletes an existing note (noteid
                // other than -1) and does nothing for a new one, while any content is saved.
                val str: CharSequence? = activity.mBinding.contentInput.text
                if (str == null || str.isEmpty()) {
                    if (activity.noteid != -1L) {
                        activity.performDelete(true)
                    }
                } else {
                    activity.performSave(true)
                }
            } else {
                activity.mBinding.voiceButton.showWarnToast(R.string.not_clear)
            }

            // The two known activity types return early after their own VoiceController call, so
            // the shared stop below runs only for other subclasses.
            if (activity is NewNoteRecordActivity) {
                VoiceController.getInstance().pause()
                listeningState.value = false
                asrEngine.stopListening()
                return
            } else if (activity is ReminderRecordActivity) {
                VoiceController.getInstance().resume()
                listeningState.value = false
                asrEngine.stopListening()
                return
            }

            listeningState.value = false
            asrEngine.stopListening()
        } else {
            // Empty or null text skips parsing and saving; it only warns and ends the listening
            // session.
            activity.mBinding.voiceButton.showWarnToast(R.string.not_clear)
            listeningState.value = false
            asrEngine.stopListening()
        }
    }
}
