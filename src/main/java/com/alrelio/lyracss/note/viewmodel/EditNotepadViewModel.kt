/*
 * Holds the current Activity between attach and detach; detach clears it, so this view model,
 * which can outlive the activity, stops referring to it.
 */
package com.alrelio.lyracss.note.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel

/** View model of the notepad list editor; it holds the screen while attached. */
class EditNotepadViewModel : ViewModel() {
    var activity: Activity? = null

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun detach() {
        activity = null
    }
}
