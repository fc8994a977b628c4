package com.alrelio.lyracss.asr.engine

import android.os.Bundle

/** android.speech.RecognitionListener with the best result handed over as text. */
interface MyRecognitionListener {
    fun onReadyForSpeech(params: Bundle)
    fun onBeginningOfSpeech()
    fun onRmsChanged(rmsdB: Float)
    fun onBufferReceived(buffer: ByteArray)
    fun onEndOfSpeech()
    fun onError(error: Int)
    fun onResults(results: String?)
    fun onPartialResults(partialResults: String?)
    fun onEvent(eventType: Int, params: Bundle)
}
