/*
 * Provides a main-thread dispatcher that is built eagerly from a Handler on the main Looper,
 * created asynchronous when possible. If anything in that construction throws, `runCatching` turns
 * it into a null `mainDispatcher`.
 */
package dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

object MainDispatcherLoader {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainDispatcher: MainDispatcher? = runCatching {
        MainHandler(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28, `Handler.createAsync` is invoked by reflection. Any reflection failure
            // here propagates, because only `NoSuchMethodException` is caught below.
            if (Build.VERSION.SDK_INT >= 28) {
                val factory = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return factory.invoke(null, looper) as Handler
            }
            var constructor: Constructor<Handler>? = null
            var isSuccess = false
            try {
                // Below API 28, this looks up the (Looper, Callback, boolean) constructor. Passing
                // true for the boolean requests async messages.
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                isSuccess = true
            } catch (ignored: NoSuchMethodException) {
            }
            if (isSuccess && constructor != null) {
                return constructor.newInstance(looper, null, true)
            }
        }

        // Used when `async` is false or no suitable constructor was found, giving an ordinary
        // synchronous Handler.
        return Handler(looper)
    }
}
