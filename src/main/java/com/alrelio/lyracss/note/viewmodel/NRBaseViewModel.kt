/*
 * Shared base for the note and reminder list screens: it holds the attached fragment, drives
 * speech recognition through the shared AsrEngine and turns recognized text into a parsed voice
 * result. A caller attaches a fragment first, and startObserving then ties listeningState to that
 * fragment's lifecycle. onVoiceClick starts listening and the engine's result arrives in
 * onExprHandler. Each path there ends by posting false, which the observer turns into dismissing
 * the record dialog. Subclasses supply onAddClick.
 */
package com.alrelio.lyracss.note.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.finance.AlarmScheduler
import app.finance.TransactionSetHolder
import com.alrelio.lyracss.asr.engine.AsrEngine
import com.alrelio.lyracss.asr.engine.ISpeechHandler
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.beans.NRInfoBean
import com.alrelio.lyracss.note.beans.NotepadBean
import com.alrelio.lyracss.note.view.NRBaseFragment
import com.alrelio.lyracss.note.view.NoteFragment
import com.alrelio.lyracss.note.view.ReminderFragment
import utils.VoiceController

abstract class NRBaseViewModel : ViewModel(), ISpeechHandler {

    /**
     * Receivers get the ordinal, not the name, so NEW travels as 1; reordering these constants
     * changes what every sent value means.
     */
    enum class RecordAction {
        MODIFY, NEW, DELETE, VOICE
    }

    //数据源
    val notepadList: MutableList<NotepadBean> = ArrayList()
    //点击事件
    var clickListener: View.OnClickListener? = null
    //语音观察
    private val speechObserver: Observer<Boolean> =
        Observer<Boolean> { isListening: Boolean -> handleListeningState(isListening) }
    //语音状态取值
    val listeningState: MutableLiveData<Boolean> = MutableLiveData(false)
    //ASR引擎
    val asrEngine: AsrEngine

    init {
        asrEngine = AsrEngine.getInstance()
    }

    companion object {
    }

    /**
     * Acts only on false, and only for NoteFragment or ReminderFragment; any other NRBaseFragment
     * subtype keeps its dialog open.
     */
    private fun handleListeningState(isListening: Boolean) {
        if (!isListening) {
            if (fragment is NoteFragment) {
                fragment.mFragBinding.recordButton.dismissDialog()
            } else if (fragment is ReminderFragment) {
                fragment.mFragBinding.recordButton.dismissDialog()
            }
        }
    }

    open fun attach(fragment: Fragment) {
        // Any other fragment is ignored and fragment stays uninitialized, so later methods that
        // read it throw.
        if (fragment is NRBaseFragment) {
            this.fragment = fragment
        }
    }

    lateinit var fragment: NRBaseFragment


    abstract fun onAddClick(view: View)

    /**
     * 语音事件
     */
    fun onVoiceClick(v: View) {
        clickListener?.onClick(v)
        listeningState.postValue(false)
        listeningState.postValue(true)
        asrEngine.startListening(false)
    }

    open fun startObserving() {
        // Resetting before observe makes the first delivered value false, so no dialog is left
        // open; fragment must already be attached because it is the lifecycle owner.
        listeningState.postValue(false)
        listeningState.observe(fragment, speechObserver)
    }

    open fun stopObserving() {
        listeningState.removeObserver(speechObserver)
    }

    override fun onExprHandler(text:String?) {
        if (text != null && text.isNotEmpty()) {
            // A null result means the text could not be understood and leads to the warning toast
            // instead of refreshing the views.
            val tsh: TransactionSetHolder? = AlarmScheduler.parse(text)
            if (tsh != null) {
                //要修改的bean赋值
                NRInfoBean.getInstance().setVoiceResult(tsh)
                fragment.initViews()
            }else{
                if (fragment is NoteFragment) {
                    fragment.mFragBinding.recordButton.showWarnToast(R.string.not_clear)
                } else if (fragment is ReminderFragment) {
                    fragment.mFragBinding.recordButton.showWarnToast(R.string.not_clear)
                }
            }

            if (fragment is NoteFragment) {
                VoiceController.getInstance().pause()
            } else if (fragment is ReminderFragment) {
                VoiceController.getInstance().resume()
            }
        } else {
            if (fragment is NoteFragment) {
                fragment.mFragBinding.recordButton.showWarnToast(R.string.not_clear)
            } else if (fragment is ReminderFragment) {
                fragment.mFragBinding.recordButton.showWarnToast(R.string.not_clear)
            }
        }

        // Runs on every path, so after each result the observer dismisses the dialog and the
        // engine stops.
        listeningState.postValue(false)
        asrEngine.stopListening()
    }
}
