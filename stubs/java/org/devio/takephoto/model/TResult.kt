// Stand-in for TakePhoto's model classes (org.devio.takephoto, not on Maven Central).
package org.devio.takephoto.model

import android.app.Activity
import java.lang.reflect.Method

class TImage(val originalPath: String?, val fromType: FromType) {
    enum class FromType { CAMERA, OTHER }
}

class TResult(val image: TImage?)

/** A TakePhoto call held back until its permissions are answered. */
class InvokeParam(val proxy: Any, val method: Method, val args: Array<Any?>?)

class TContextWrap private constructor(val activity: Activity) {
    companion object {
        @JvmStatic
        fun of(activity: Activity) = TContextWrap(activity)
    }
}
