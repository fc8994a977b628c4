// Stand-in for TakePhoto's TUriParse (org.devio.takephoto, not on Maven Central).
package org.devio.takephoto.uitl

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object TUriParse {
    /** A content uri the camera app may write to, through the app's FileProvider. */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
