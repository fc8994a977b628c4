// Stand-in for TakePhoto's permission handling (org.devio.takephoto, not on Maven Central).
package org.devio.takephoto.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Holds back each onPick call of a proxied TakePhoto until the listener's check answers.
 * checkPermission asks only for CAMERA, and only for onPickFromCapture, answering WAIT while the
 * request is open. The activity passes the request's result through onRequestPermissionsResult and
 * handlePermissionsResult, which replays the held call once it is granted.
 */
interface InvokeListener {
    fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType
}

object PermissionManager {
    enum class TPermissionType { GRANTED, DENIED, WAIT, NOT_NEED }

    private const val REQUEST = 2000

    /** The camera call needs CAMERA; asks for it and answers WAIT when it is not yet granted. */
    @JvmStatic
    fun checkPermission(contextWrap: TContextWrap, method: Method): TPermissionType {
        if (method.name != "onPickFromCapture") return TPermissionType.NOT_NEED
        val activity = contextWrap.activity
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED
        }
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST)
        return TPermissionType.WAIT
    }

    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): TPermissionType =
        if (requestCode != REQUEST) TPermissionType.NOT_NEED
        else if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) TPermissionType.GRANTED
        else TPermissionType.DENIED

    /** Runs the held call once granted; a refusal is reported as a failure. */
    @JvmStatic
    fun handlePermissionsResult(activity: Activity, type: TPermissionType, invokeParam: InvokeParam?, listener: TakePhoto.TakeResultListener) {
        when (type) {
            TPermissionType.GRANTED -> invokeParam?.let { it.method.invoke(it.proxy, *(it.args ?: emptyArray())) }
            TPermissionType.DENIED -> listener.takeFail(null, "permission denied")
            else -> {}
        }
    }
}

/** Wraps a TakePhoto so that each call first passes the listener's permission check. */
class TakePhotoInvocationHandler private constructor(private val listener: InvokeListener) : InvocationHandler {
    private lateinit var delegate: TakePhoto

    companion object {
        @JvmStatic
        fun of(listener: InvokeListener) = TakePhotoInvocationHandler(listener)
    }

    fun bind(delegate: TakePhoto): Any {
        this.delegate = delegate
        return Proxy.newProxyInstance(delegate.javaClass.classLoader, arrayOf(TakePhoto::class.java), this)
    }

    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        if (method.declaringClass == TakePhoto::class.java && method.name.startsWith("onPick")) {
            val type = listener.invoke(InvokeParam(delegate, method, args))
            if (type == PermissionManager.TPermissionType.WAIT || type == PermissionManager.TPermissionType.DENIED) return null
        }
        return method.invoke(delegate, *(args ?: emptyArray()))
    }
}
