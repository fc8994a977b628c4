/*
 * Note list view model: the attach and observing overrides only delegate to the base, and the add
 * action opens NewNoteRecordActivity with a NEW "type" extra and request code 999, so the result
 * returns to the fragment.
 */
package com.alrelio.lyracss.note.viewmodel

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.alrelio.lyracss.note.view.NewNoteRecordActivity

class NoteViewModel  :NRBaseViewModel(){

    override fun attach(fragment: Fragment) {
        super.attach(fragment)
    }

    override fun startObserving() {
        super.startObserving()
    }

    override fun stopObserving() {
        super.stopObserving()
    }

    override fun onAddClick(view: View) {
        val intent = Intent(fragment.context, NewNoteRecordActivity::class.java)
        intent.putExtra("type", NRBaseViewModel.RecordAction.NEW.ordinal)
        fragment.startActivityForResult(intent, 999)
    }
}
