/*
 * Main-screen view model whose attachFragment, prepare and release have empty bodies and do
 * nothing.
 */
package com.alrelio.lyracss.note.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

class NoteReminderMainViewModel :ViewModel(){

    fun attachFragment(activity: Fragment){

    }

    fun prepare() {

    }

    fun release() {

    }

}
