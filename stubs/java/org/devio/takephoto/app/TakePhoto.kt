// Stand-in for TakePhoto (org.devio.takephoto, not on Maven Central): gallery pick and camera capture.
package org.devio.takephoto.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import java.io.File

/**
 * Starts the system gallery picker or camera and reports one file path through the listener. This
 * stub has no crop, compress or multi-pick, which the TakePhoto library offers. After an activity
 * restart, onCreate must restore the capture uri before onActivityResult can report it.
 */
interface TakePhoto {
    fun onPickFromGallery()
    fun onPickFromCapture(outPutUri: Uri)
    fun onCreate(savedInstanceState: Bundle?)
    fun onSaveInstanceState(outState: Bundle)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    interface TakeResultListener {
        fun takeSuccess(result: TResult?)
        fun takeFail(result: TResult?, msg: String?)
        fun takeCancel()
    }
}

/** Starts the system picker or camera and reports the picked file's path. */
class TakePhotoImpl(private val activity: Activity, private val listener: TakePhoto.TakeResultListener) : TakePhoto {
    private var outPutUri: Uri? = null

    companion object {
        const val PICK = 1006
        const val CAPTURE = 1007
    }

    override fun onPickFromGallery() {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), PICK)
    }

    override fun onPickFromCapture(outPutUri: Uri) {
        this.outPutUri = outPutUri
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAPTURE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        outPutUri = savedInstanceState?.getParcelable("outPutUri")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("outPutUri", outPutUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != PICK && requestCode != CAPTURE) return
        if (resultCode != Activity.RESULT_OK) return listener.takeCancel()
        if (requestCode == CAPTURE) {
            return listener.takeSuccess(TResult(TImage(outPutUri?.path, TImage.FromType.CAMERA)))
        }
        val uri = data?.data ?: return listener.takeFail(null, "no image")
        val path = if (uri.scheme == "file") uri.path else try {
            // a content uri: copy the picked image into the cache and hand on that file
            val file = File(activity.cacheDir, "pick_${System.currentTimeMillis()}.jpg")
            activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            return listener.takeFail(null, e.message)
        }
        listener.takeSuccess(TResult(TImage(path, TImage.FromType.OTHER)))
    }
}
