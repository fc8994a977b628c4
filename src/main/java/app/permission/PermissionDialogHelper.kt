/*
 * Checks a set of runtime permissions and, the first time a given key is seen while any of them is
 * missing, shows a rationale dialog before asking the system for them. Each entry in
 * `permissionInfos` becomes a bold-sized title line followed by a smaller grey description line in
 * the dialog message. A `PreferenceStore` entry under `keyOfApplying` marks that the dialog was
 * answered. Only the entry's existence is read back, so later calls skip the dialog. Every
 * finished path ends in `runCallback`, which picks `onGranted` or `onDenied` from a single
 * boolean.
 */
package app.permission

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.PermissionChecker
import dialog.PermissionDialogBuilder
import rxpermissions.PermissionHelper

class PermissionDialogHelper {
    /**
     * Either callback may be null, in which case that outcome runs nothing.
     */
    fun runCallback(granted: Boolean, onGranted: Runnable?, onDenied: Runnable?) {
        if (granted) {
            onGranted?.run()
        } else {
            onDenied?.run()
        }
    }

    fun requestPermissions(
        context: Context?,
        rxPermissions: PermissionHelper,
        keyOfApplying: String,
        permissions: Array<String>,
        permissionInfos: Array<PermissionInfo>,
        onGranted: Runnable?,
        onDenied: Runnable?
    ) {
        // A null context returns at once, and neither callback is invoked.
        context ?: return
        // Only the key's presence is tested, never its stored boolean. After a refusal stores
        // false, the dialog is still never shown again for this key.
        val isAlreadyApplyed =
            PreferenceStore.getInstance().containsKey(keyOfApplying)

        // Starts true so that an empty `permissions` array counts as granted.
        var isGranted = true
        permissions.forEach {
            // `&&` short-circuits, so once one permission is denied the remaining ones are not
            // checked, and the result stays false.
            isGranted = isGranted && PermissionChecker.checkSelfPermission(
                context,
                it
            ) == PermissionChecker.PERMISSION_GRANTED
        }
        // 尚未申请过权限
        if (!isAlreadyApplyed) {
            if (!isGranted) {

                val message = SpannableStringBuilder("为了更好地保证您的个人权限，并为您提供优质服务，我们会申请以下权限:\n\n")
                // Each entry adds its name at 1.1× size, then its description in grey at 0.9×
                // size, then an empty line. For example, two entries yield six lines after the
                // header.
                permissionInfos.forEach { permissionInfo ->
                    val spannableString = SpannableString(permissionInfo.name + "\n")
                    spannableString.setSpan(
                        RelativeSizeSpan(1.1f), 0,
                        spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    message.append(spannableString)

                    val info = SpannableString(permissionInfo.info + "\n")
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                    val sizeSpan = RelativeSizeSpan(0.9f)
                    info.setSpan(colorSpan, 0, info.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    info.setSpan(sizeSpan, 0, info.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    message.append(info)
                    message.append("\n")
                }
                message.append("\n")
                // Declining or dismissing stores the key, shows settings guidance and runs onDenied.
                PermissionRequester().createPermissionDialog(
                    context, "温馨提示", message,
                    "不同意", { _, _ ->

                        PreferenceStore.getInstance().putBoolean(keyOfApplying, false)
                        PermissionDialogBuilder().showMessage(
                            context,
                            "如您需要更全面地使用本App，您可通过 \"手机设置->应用\" 中授予本App的运行所需的权限",
                            "确认",
                            null,
                            "授予权限说明"
                        )
                        runCallback(false, onGranted, onDenied)
                    },

                    "确认", { _, _ ->
                        rxPermissions.requestPermissions(*permissions).subscribe(
                            {
                                PreferenceStore.getInstance().putBoolean(keyOfApplying, true)
                                runCallback(it.granted, onGranted, onDenied)
                            },
                            {
                                // On an error from the request stream the key is not stored and
                                // neither callback runs.
                                it.printStackTrace()
                            }
                        )

                    },
                    { dialog ->
                        PreferenceStore.getInstance().putBoolean(keyOfApplying, false)
                        PermissionDialogBuilder().showMessage(
                            context,
                            "如您需要更全面地使用本App，您可通过 \"手机设置->应用\" 中授予本App的运行所需的权限",
                            "确认",
                            null,
                            "授予权限说明"
                        )
                        runCallback(false, onGranted, onDenied)
                    }, false
                )


            } else {
                // Everything is already granted, so no dialog is shown and no key is stored. If a
                // permission is later revoked, the dialog can still appear.
                runCallback(true, onGranted, onDenied)
            }

        } else {
            // Once the key exists, the result comes purely from the current permission check.
            runCallback(isGranted, onGranted, onDenied)
        }
    }

    /**
     * `name` is shown as the title line and `info` as the grey description beneath it.
     */
    class PermissionInfo(val name: String, val info: String){
    }


}
