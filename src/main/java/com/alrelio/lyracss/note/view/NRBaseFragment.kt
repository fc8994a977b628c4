/*
 * Abstract base for note and reminder pages that take voice input. It receives speech recognition
 * callbacks, keeps the latest sound level in rmsValue, and exposes that level through the
 * AudioRecorder built in attachVoiceInput. bindViewModel must run before onError can use
 * nrViewMode, and attachVoiceInput must run before recordlistener or strategy are read, since all
 * three are lateinit. VoiceRecordListener starts recognition through the view model's onVoiceClick
 * and stops the engine when recording finishes. Subclasses supply initViews and
 * onRecoveryFinished; the latter runs on the main thread when a RecoveryFinishedEvent arrives
 * through EventBus.
 */
package com.alrelio.lyracss.note.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import flags.AdFlags
import common.AppChannel
import com.alrelio.lyracss.asr.engine.MyRecognitionListener
import com.alrelio.lyracss.basecomponent.beans.ABean
import com.alrelio.lyracss.basecomponent.beans.RecoveryFinishedEvent
import com.alrelio.lyracss.basecomponent.view.BaseFragment
import com.alrelio.lyracss.basecomponent.view.RecordRippleButton
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.beans.NotepadBean
import com.alrelio.lyracss.note.databinding.NoteReminderPageFragmentBinding
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel
import com.carlos.voiceline.mylibrary.VoiceLineView
import speech.RmsConverter
import utils.AudioRecorder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class NRBaseFragment : BaseFragment() ,MyRecognitionListener{
    lateinit var mFragBinding: NoteReminderPageFragmentBinding
    lateinit var nrViewMode:NRBaseViewModel
    /**
     * Read once, when the fragment is constructed.
     */
    val pageType = AdFlags.getInstance().pageSize
    lateinit var defaultPad : NotepadBean
    abstract fun initViews()

    fun bindViewModel(viewModel: NRBaseViewModel){
        nrViewMode = viewModel
    }
    abstract fun onRecoveryFinished()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setPaused(paused: Boolean) {
        super.setPaused(paused)
    }
    val simpleName = javaClass.simpleName

    override fun onEvent(eventType: Int, params: Bundle) {
    }

    override fun onReadyForSpeech(params: Bundle) {
    }

    override fun onBeginningOfSpeech() {
    }

    /**
     * Written by onRmsChanged, read by strategy's getAmplitude, and reset to 0 when strategy
     * starts.
     */
    var rmsValue :Double= 0.0
    override fun onRmsChanged(rmsdB: Float) {
        // When AppChannel.code equals 9528, the raw dB value goes through RmsConverter first.
        // Otherwise it is used as it arrives.
        if(AppChannel.code == 9528){
            rmsValue = RmsConverter.getInstance().convert(rmsdB).toDouble()
        }
        else{
            rmsValue = rmsdB.toDouble()
        }
    }

    override fun onBufferReceived(buffer: ByteArray) {
    }

    override fun onEndOfSpeech() {
    }

    override fun onPartialResults(partialResults: String?) {
    }

    override fun onResults(results: String?) {
    }

    override fun onError(error: Int) {
        // Only these error codes end listening, by posting false to listeningState and stopping
        // the engine. Other codes are ignored.
        if(error in arrayOf(2, 4, 5, 9, 100)){
            nrViewMode.listeningState.postValue(false)
            nrViewMode.asrEngine.stopListening()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // defaultPad is rebuilt each time the view is created, with id -1 and a true flag.
        defaultPad= NotepadBean(-1, true, "全部", "", 0)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Delivered on the main thread and forwarded to the subclass hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RecoveryFinishedEvent) {
        onRecoveryFinished()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: ABean) {
    }

    /**
     * Each call replaces both the listener and the strategy. The strategy has no file path and its
     * pause, resume and stop do nothing, so the amplitude it reports comes only from the
     * recognizer's level.
     */
    fun attachVoiceInput(viewModel: NRBaseViewModel, ibAddVoice : View) {
        recordlistener = VoiceRecordListener(viewModel, ibAddVoice)
        strategy = object : AudioRecorder {
            override fun pause(){

            }

            override fun resume(){

            }

            override fun getAmplitude() : Double {
                return rmsValue
            }

            override fun getFilePath(): String {
                return ""
            }

            override fun start() {
                rmsValue = 0.0
            }

            override fun stop() {
            }

        }
    }

    class VoiceRecordListener constructor(private val viewModel: NRBaseViewModel, private val ibAddVoice : View):RecordRippleButton.RecordListener {
        override fun onRecordStart() {
            viewModel.apply{
                onVoiceClick(ibAddVoice)
            }
        }

        /**
         * listeningState must already hold a value here, because the !! throws on null. The engine
         * is stopped only if it is still marked as listening.
         */
        override fun onRecordFinished(filePath: String, time: Float) {
            viewModel.apply {
                if(listeningState.value!!){
                    listeningState.postValue(false)
                    asrEngine.stopListening()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    lateinit var recordlistener : RecordRippleButton.RecordListener
    lateinit var strategy : AudioRecorder

    /**
     * Shows the hint, title and voice line in the record dialog. For a call at time 0, the hint
     * and title become INVISIBLE at 1500 ms and GONE at 1600 ms, while the voice line stays
     * visible.
     */
    fun showRecordHint(hint : String){
        val txtExample = mFragBinding.recordButton.getmRecordDialog().findViewById<TextView>(R.id.record_example_txt)
        val txtTitle = mFragBinding.recordButton.getmRecordDialog().findViewById<TextView>(R.id.record_title_txt)
        val voice = mFragBinding.recordButton.getmRecordDialog().findViewById<VoiceLineView>(R.id.voiceLine)
        txtExample.visibility = View.VISIBLE
        txtTitle.visibility = View.VISIBLE
        voice.visibility = View.VISIBLE
        txtExample.text = hint
        mFragBinding.recordButton.postDelayed({
            txtExample?.visibility = View.INVISIBLE
            txtTitle?.visibility = View.INVISIBLE
        }, 1500)
        mFragBinding.recordButton.postDelayed({
            txtExample?.visibility = View.GONE
            txtTitle?.visibility = View.GONE
        }, 1600)
    }


}
