/*
 * Reminder list view model: like the note one, it opens a record screen for a new entry, but it
 * targets ReminderRecordActivity and also keeps the fragment typed as ReminderFragment.
 */
package com.alrelio.lyracss.note.viewmodel

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.alrelio.lyracss.note.view.ReminderFragment
import com.alrelio.lyracss.note.view.ReminderRecordActivity

class ReminderViewModel : NRBaseViewModel() {
    lateinit var reminderFragment: ReminderFragment
    companion object {
    }
    override fun attach(fragment: Fragment) {
        // The cast runs before the base attach, so any other fragment type throws here instead of
        // being silently ignored by the base.
        reminderFragment = fragment as ReminderFragment
        super.attach(fragment)
    }

    override fun startObserving() {
        super.startObserving()
    }

    override fun stopObserving() {
        super.stopObserving()
    }

    override fun onAddClick(view: View) {
        val intent = Intent(fragment.context, ReminderRecordActivity::class.java)
        intent.putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)
        fragment.startActivityForResult(intent, 999)
    }
}
