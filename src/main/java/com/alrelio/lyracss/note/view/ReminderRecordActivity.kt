/*
 * Builds and saves a reminder note: the screen shows only an end time plus calendar and alarm
 * toggles, and the edited values live in the view model's endTime, calendarState and alarmState.
 * popReminderDialog edits those three values, saving a snapshot first so that cancel can restore
 * them. The calendar and alarm toggles ask for permissions before they change their flags.
 * performSave reads the inputs, the switches and endTime. On an explicit save it may also schedule
 * an alarm or add or delete a calendar event, then it inserts or updates an EntityNote through
 * NoteRepository and runs postRunnable when the write completes. onCreate sets up the screen and
 * then the listeners; for a voice entry with an initEnterDate, the dialog opens at once.
 */
package com.alrelio.lyracss.note.view

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import binding.BindingIds
import com.jakewharton.rxbinding4.view.clicks
import com.alrelio.lyracss.basecomponent.utils.CheckPermission
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.databinding.DialogReminderBinding
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel
import com.alrelio.lyracss.sqlite.entity.EntityNote
import database.NoteRepository
import events.ReminderEvent
import org.greenrobot.eventbus.EventBus
import rxpermissions.PermissionHelper
import app.permission.PermissionDialogHelper
import picker.OnDateSelectListener as TimeSelectListener
import app.finance.AlarmScheduler
import app.theme.ThemeViewModel
import app.resource.ColorResolver
import util.DateFormatter
import dialog.PermissionDialogBuilder
import util.DatePickerBuilder
import app.permission.ToastUtil as ToastHelper
import tracking.ClickTracker
import java.util.Calendar
import java.util.Date

class ReminderRecordActivity : BaseNoteReminderRecordActivity() {

    /**
     * displayBtns and the listeners are set up before the VOICE-only step. setCalendarWhenSchedule
     * then clears the calendar flag when endTime is null, and sets it only when both calendar
     * permissions are already granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayBtns()
        setListeners()
        mBinding.contentInput.requestFocus()
        assignListeners()
        if (type == NRBaseViewModel.RecordAction.VOICE.ordinal) setCalendarWhenSchedule(viewModel.endTime.value)

    }

    /**
     * The override has an empty body and does not call super, so this activity does no toolbar
     * setup.
     */
    override fun initToolbar(toolbar: Toolbar, backEnable: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each voice button click goes through the permission dialog for microphone, phone state and
     * coarse location. Only a grant resets the amplitude and listening state and then clicks the
     * voice button; a denial just shows a toast.
     */
    private fun assignListeners() {
        PermissionHelper(this@ReminderRecordActivity)
        mBinding.voiceButton.clicks().subscribe {
            PermissionDialogHelper().requestPermissions(
                this@ReminderRecordActivity,
                PermissionHelper(this@ReminderRecordActivity),
                "voicereminderrecordactivityapplypermissions",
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
                    ampli = 0.0
                    viewModel.listeningState.value = false
                    mBinding.voiceButton.clickButton()
                    changeIbVoiceStatus("\"明天下午三点找邓总谈生意\"")
                },
                {
                    ToastHelper.show("小主，没有足够的权限哦", 0)
                }
            )
        }
        // This opens the reminder dialog at once with the normalized entry date and isCalendar
        // false, which clears calendarState until the dialog is cancelled.
        if (type == NRBaseViewModel.RecordAction.VOICE.ordinal && initEnterDate != null)
            popReminderDialog(DateFormatter.getInstance().normalize(initEnterDate), false)
    }


    /**
     * A defaultnotepadid of -1 makes the click do nothing; otherwise it runs a full, non-auto
     * save.
     */
    fun onClickSave(view: View) {
        if (defaultnotepadid == -1L) return
        performSave(false)
    }

    /**
     * Autosave never touches alarms or calendar events. For MODIFY it writes the stored
     * initEnterDate, initStatus, ring and agenda flags, not the dialog's values. An explicit save
     * takes its dates from the view model and its ring and agenda flags from the switches'
     * activated state.
     */
    override fun performSave(isAutoSave: Boolean, postRunnable: Runnable?) {
        val content: String = mBinding.contentInput.text.toString()
        val title: String = mBinding.titleInput.text?.toString() ?: ""
        // A negative noteId on the current notepad falls back to defaultnotepadid, so a notepad
        // with noteId -1 saves under the default one.
        val notepadid = if (getNotePad().noteId < 0) defaultnotepadid else getNotePad().noteId
        val modify = type == NRBaseViewModel.RecordAction.MODIFY.ordinal
        // A reminder time in the past keeps the initial status, otherwise the status is 2
        val flag = if (viewModel.endTime.value != null)
            // A time exactly equal to now counts as past. A null endTime also gives 2: for
            // example, endTime 09:00 with now at 09:30 gives initStatus, while no endTime gives 2.
            if ((viewModel.endTime.value ?: Date()).time <= Date().time) {
                initStatus
            } else 2
        else 2
        // This is 1 whenever an end time exists, whatever the alarm and calendar switches say.
        val ifReminder = if (viewModel.endTime.value != null) 1 else 0
        if (isAutoSave) {
            // noteid -1 marks a note not yet stored. A new id is assigned and kept in the field,
            // so every later save of this screen takes the update branch.
            if (noteid == -1L) {
                noteid = NoteRepository.newNoteId()
                // In MODIFY mode both date fields get initEnterDate, so the start and end time
                // stored by an autosave are the same.
                val entityNote =
                    EntityNote(
                        noteid,
                        if (modify) initEnterDate else (viewModel.startTime.value ?: Date()),
                        if (modify) initEnterDate else viewModel.endTime.value,
                        notepadid,
                        "",
                        "",
                        content,
                        imagePath,
                        "",
                        title,
                        1,
                        if (modify) initStatus else flag,
                        if (modify) (if (initIfRing) 1 else 0) else 0,
                        if (modify) (if (initIfAgenda) 1 else 0) else 0,
                        ifReminder,
                        initAgendaID
                    )
                // The emitted id is ignored and errors are only printed. postRunnable runs from
                // the completion callback, so a failed insert never runs it.
                NoteRepository.insert(entityNote)
                    .subscribe({ noteid ->
                    }, { throwable: Throwable ->
                        throwable.printStackTrace()
                    }) {
                        postRunnable?.run()

                    }
            } else {
                val entityNote =
                    EntityNote(
                        noteid,
                        if (modify) initEnterDate else (viewModel.startTime.value ?: Date()),
                        if (modify) initEnterDate else viewModel.endTime.value,
                        notepadid,
                        "",
                        "",
                        content,
                        imagePath,
                        "",
                        title,
                        1,
                        if (modify) initStatus else flag,
                        if (modify) (if (initIfRing) 1 else 0) else 0,
                        if (modify) (if (initIfAgenda) 1 else 0) else 0,
                        ifReminder,
                        initAgendaID
                    )
                // This is the same pattern as the insert: a failed update prints the error and
                // skips postRunnable.
                NoteRepository.update(entityNote)
                    .subscribe({ noteid ->
                    }, { throwable: Throwable ->
                        throwable.printStackTrace()
                    }) {
                        postRunnable?.run()

                    }

            }
        } else {
            // agendaId starts as the stored calendar event id and is only replaced when a new
            // calendar event is added.
            var agendaId = initAgendaID
            if (viewModel.endTime.value != null) {
                // The switch's activated state is read, not a checked state. Each explicit save
                // with an end time and an active alarm switch schedules an alarm and posts its
                // result as a ReminderEvent on the default EventBus.
                if (mBinding.alarmSwitch.isActivated) {
                    val instance = AlarmScheduler.setAlarmClock(
                        content,
                        viewModel.endTime.value
                    )
                    EventBus.getDefault().post(
                        ReminderEvent(instance)
                    )
                }
                // An inactive calendar switch deletes the event with the current agendaId, but
                // that id is still written to the note. None of this runs when endTime is null.
                if (mBinding.calendarSwitch.isActivated) {
                    agendaId = AlarmScheduler.addCalendarEvent(
                        title,
                        content,
                        viewModel.endTime.value
                    )
                } else {
                    AlarmScheduler.deleteCalendarEvent(agendaId)
                }
            }
            // This is the explicit-save write: status comes from flag, and the ring and agenda
            // columns come from the switches, as 1 or 0.
            if (noteid == -1L) {
                noteid = NoteRepository.newNoteId()
                val entityNote =
                    EntityNote(
                        noteid,
                        viewModel.startTime.value ?: Date(),
                        viewModel.endTime.value,
                        notepadid,
                        "",
                        "",
                        content,
                        imagePath,
                        "",
                        title,
                        1,
                        flag,
                        if (mBinding.alarmSwitch.isActivated) 1 else 0,
                        if (mBinding.calendarSwitch.isActivated) 1 else 0,
                        ifReminder,
                        agendaId
                    )
                NoteRepository.insert(entityNote)
                    .subscribe({ noteid ->
                    }, { throwable: Throwable ->
                        throwable.printStackTrace()
                    }) {
                        postRunnable?.run()

                    }
            } else {
                val entityNote =
                    EntityNote(
                        noteid,
                        viewModel.startTime.value ?: Date(),
                        viewModel.endTime.value,
                        notepadid,
                        "",
                        "",
                        content,
                        imagePath,
                        "",
                        title,
                        1,
                        flag,
                        if (mBinding.alarmSwitch.isActivated) 1 else 0,
                        if (mBinding.calendarSwitch.isActivated) 1 else 0,
                        ifReminder,
                        agendaId
                    )
                NoteRepository.update(entityNote)
                    .subscribe({ noteid ->
                    }, { throwable: Throwable ->
                        throwable.printStackTrace()
                    }) {
                        postRunnable?.run()

                    }
            }
        }

        // Tracking of the two inputs happens only on explicit saves.
        if (!isAutoSave) {
            ClickTracker.track(mBinding.contentInput)
            ClickTracker.track(mBinding.titleInput)
        }
    }

    /**
     * endDateView opens the dialog with its defaults: a null date keeps endTime, and isCalendar
     * false clears the calendar flag.
     */
    private fun setListeners() {
        mBinding.endDateView.setOnClickListener {
            popReminderDialog()
        }
        setCheckCalendar(mBinding.calendarSwitch)
        setAlarm(mBinding.alarmSwitch)
    }

    /**
     * The reminder uses only an end time, so the start date view is hidden.
     */
    override fun displayBtns() {
        mBinding.startDateView.visibility = View.GONE
        mBinding.endDateView.visibility = View.VISIBLE
        mBinding.calendarSwitch.visibility = View.VISIBLE
        mBinding.alarmSwitch.visibility = View.VISIBLE
    }

    /**
     * Each call adds another click subscription to the given view. It is used for the main switch
     * and for the dialog's calendar view, every time the dialog opens.
     */
    private fun setCheckCalendar(checkCalendar: View) {
        checkCalendar.clicks().subscribe {
            PermissionDialogHelper().requestPermissions(
                this@ReminderRecordActivity,
                PermissionHelper(this@ReminderRecordActivity),
                "voicereminderrecordactivityapplypermissions1",
                arrayOf(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                ),
                arrayOf(
                    PermissionDialogHelper.PermissionInfo(
                        "日历",
                        "为您提供读取/设置日历服务"
                    )
                ),
                {
                    // Toggles the agenda flag. calendarState must already hold a value, or the !!
                    // throws.
                    setCalendar(checkCalendar, !viewModel.calendarState.value!!)
                },
                {
                    // postValue applies later on the main thread, so calendarState.value read
                    // right after still holds the old value.
                    ToastHelper.show("小主，没有足够的权限哦", 0)
                    viewModel.calendarState.postValue(false)
                }
            )
        }
    }

    /**
     * Only a grant of the alarm permission reaches setAlarmDialog, which decides the new
     * alarmState.
     */
    private fun setAlarm(setClockOrDelete: View) {
        setClockOrDelete.clicks().subscribe {
            PermissionDialogHelper().requestPermissions(
                this@ReminderRecordActivity,
                PermissionHelper(this@ReminderRecordActivity),
                "voicereminderrecordactivityapplypermissions2",
                arrayOf(
                    "com.android.alarm.permission.SET_ALARM"
                ),
                arrayOf(
                    PermissionDialogHelper.PermissionInfo(
                        "闹钟",
                        "为您提供设置闹钟服务"
                    )
                ),
                {
                    setAlarmDialog()
                },
                {
                    ToastHelper.show("小主，没有足够的权限哦", 0)
                    viewModel.alarmState.postValue(false)
                }
            )
        }
    }

    /**
     * Turning the flag on without an end time is refused: the view is unchecked if it is a
     * CheckBox, false is posted and a toast is shown. Turning it off is always allowed. For
     * example, endTime null with isCheck true posts false.
     */
    private fun setCalendar(view: View, isCheck: Boolean) {
        var isCheck = isCheck
        if (viewModel.endTime.value == null) {
            if (isCheck) {
                when (view) {
                    is CheckBox -> {
                        view.setChecked(false)
                    }
                }
                isCheck = false
                ToastHelper.show("需首先设置时间才能设置日程", 0)
            }
        }
        viewModel.calendarState.postValue(isCheck)
    }

    /**
     * A non-null date sets the flag only if both calendar permissions are already granted.
     * Otherwise calendarState is left as it is and no permission is requested.
     */
    private fun setCalendarWhenSchedule(date: Date?) {
        if (date == null) {
            val checkbox = mBinding.calendarSwitch
            setCalendar(checkbox, false)
        } else {
            if (CheckPermission.isGranted(Manifest.permission.READ_CALENDAR)
                && CheckPermission.isGranted(Manifest.permission.WRITE_CALENDAR)
            ) {
                val checkbox = mBinding.calendarSwitch
                setCalendar(checkbox, true)
            }
        }
    }

    /**
     * The checks run in order. First, an active alarm switch keeps true when a ring was already
     * stored, with a toast to remove it in the system clock app, and clears the flag otherwise.
     * Second, a missing end time posts false. Third, a true state with no stored ring toggles off.
     * Last, a confirm dialog shows the formatted time. The alarm switch is consulted even when the
     * click came from the dialog's clock view.
     */
    private fun setAlarmDialog() {
        if (mBinding.alarmSwitch.isActivated) {
            if (initIfRing) {
                ToastHelper.show("已添加过闹铃，请前往系统闹铃App取消。", 0)
                viewModel.alarmState.postValue(true)
                return
            } else {
                viewModel.alarmState.postValue(false)
                return
            }
        }
        if (viewModel.endTime.value == null) {
            ToastHelper.show("需首先设置时间才能设置提醒", 0)
            viewModel.alarmState.postValue(false)
        } else if (viewModel.alarmState.value!! && !initIfRing) {
            viewModel.alarmState.postValue(false)
        } else {
            val message =
                String.format(
                    "闹钟设置为：%s \n注：由于本机的安卓系统兼容原因，设定后需在系统的\"时钟\"-\"闹钟\"页手动予以修改和释放。",
                    DateFormatter.getInstance()
                        .format(viewModel.endTime.value)
                )
            // Only "确认添加" posts true; "不添加" leaves alarmState unchanged.
            PermissionDialogBuilder().showConfirmDialog(
                this@ReminderRecordActivity,
                message,
                "不添加",
                {
                },
                "确认添加",
                {
                    viewModel.alarmState.postValue(true)
                }
            )
        }
    }

    /**
     * The dialog binds its layout to the shared viewModel and theme with this activity as
     * lifecycle owner, so its views follow the same LiveData the save reads. Its changes stay in
     * the view model; nothing is written until performSave.
     */
    fun popReminderDialog(
        date: Date? = null,
        isCalendar: Boolean? = false
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@ReminderRecordActivity)
        val binding: DialogReminderBinding = DataBindingUtil.inflate<DialogReminderBinding>(
            LayoutInflater.from(this@ReminderRecordActivity),
            R.layout.dialog_reminder,
            null,
            false
        )
        builder.setView(binding.root)
        binding.setVariable(BindingIds.viewModel, viewModel)
        binding.setVariable(
            BindingIds.theme,
            ThemeViewModel.getInstance()
        )
        binding.setLifecycleOwner(this@ReminderRecordActivity)
        // Values restored when the dialog is cancelled
        val initIsAlarm = viewModel.alarmState.value
        val initIsCalendar = viewModel.calendarState.value
        val initDate = viewModel.endTime.value
        // A null argument keeps the current flag. The default false clears it, so opening from
        // endDateView turns the calendar off until cancel restores it.
        viewModel.calendarState.value = (isCalendar ?: viewModel.calendarState.value)
        viewModel.endTime.value = (date ?: viewModel.endTime.value)
        // A time now or later is shown in pureblack and a past time in dateRed. For example, an
        // endTime five minutes ago is shown red.
        if (viewModel.endTime.value != null && viewModel.endTime.value!!.time >= Date().time)
            binding.tvTime.setTextColor(
                ColorResolver.getInstance()
                    .getColor(R.color.pureblack)
            )
        else binding.tvTime.setTextColor(
            ColorResolver.getInstance()
                .getColor(R.color.dateRed)
        )
        // The dialog's clock and calendar views reuse the same permission flows as the main
        // switches.
        setAlarm(binding.root.findViewById<AppCompatTextView>(R.id.clockreminder))
        setCheckCalendar(binding.root.findViewById<AppCompatTextView>(R.id.calendarreminder))
        binding.root.findViewById<LinearLayout>(R.id.time).setOnClickListener {
            // The picker starts at now and allows dates up to 20 years ahead.
            val startDate = Calendar.getInstance()
            val selectedDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            endDate.add(Calendar.YEAR, 20)
            DatePickerBuilder()
                .build(binding.root.findViewById<LinearLayout>(R.id.time),
                    TimeSelectListener { date, v1 ->
                        viewModel.endTime.value = DateFormatter.getInstance()
                            .normalize(date)
                        if (viewModel.endTime.value != null && viewModel.endTime.value!!.time >= Date().time)
                            binding.root.findViewById<TextView>(R.id.tv_time)
                                .setTextColor(
                                    ColorResolver.getInstance()
                                        .getColor(R.color.pureblack)
                                )
                        else binding.root.findViewById<TextView>(R.id.tv_time)
                            .setTextColor(
                                ColorResolver.getInstance()
                                    .getColor(R.color.dateRed)
                            )
                        // This is passed the raw picked date, not the normalized endTime, so only
                        // its nullness and the permissions decide the calendar flag.
                        setCalendarWhenSchedule(date)
                    },
                    booleanArrayOf(true, true, true, true, true, false),
                    startDate,
                    endDate,
                    selectedDate
                )
                .show()
        }
        val dialog: AlertDialog = builder.create()
        // Cancel restores all three snapshots, which also undoes alarm and calendar toggles made
        // inside the dialog.
        binding.root.findViewById<TextView>(R.id.cancel).setOnClickListener {
            viewModel.alarmState.value = (initIsAlarm)
            viewModel.calendarState.value = (initIsCalendar)
            viewModel.endTime.value = (initDate)
            dialog.dismiss()
        }
        binding.root.findViewById<TextView>(R.id.confirm).setOnClickListener {
            // A past time shows a message and keeps the dialog open. A null time is accepted, and
            // the dialog closes with the edited values kept.
            if (viewModel.endTime.value != null && viewModel.endTime.value!!.time < Date().time
            ) {
                PermissionDialogBuilder().showMessageDialog(
                    this@ReminderRecordActivity,
                    "设置的提醒时间不能早于当前时间",
                    "确定"
                )
            } else {
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}
