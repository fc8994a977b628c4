package com.alrelio.lyracss.asr.engine

/** Receives the text of a finished recognition (null or empty when nothing was understood). */
interface ISpeechHandler {
    fun onExprHandler(text: String?)
}
