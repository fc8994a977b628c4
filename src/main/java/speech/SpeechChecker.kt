/*
 * Guards speech input. When the platform reports no recognition service, it shows a toast and
 * returns true. Otherwise it registers the handler with the ASR engine singleton.
 */
package speech

import android.app.Activity
import android.speech.SpeechRecognizer
import android.widget.Toast
import com.alrelio.lyracss.asr.engine.AsrEngine
import com.alrelio.lyracss.asr.engine.ISpeechHandler

/** Checks that the device can recognise speech and routes the result to handler. */
class SpeechChecker {
    /** True when recognition cannot start (no recogniser on the device); false once handler is set. */
    fun check(handler: ISpeechHandler, activity: Activity): Boolean {
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            Toast.makeText(activity, "本机没有可用的语音识别服务", Toast.LENGTH_SHORT).show()
            return true
        }
        // Reached only when recognition is available, so the handler is set only then.
        AsrEngine.getInstance().setSpeechHandler(handler)
        return false
    }
}
