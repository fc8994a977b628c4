package app.shortcut

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.alrelio.lyracss.basecomponent.shortcut.core.ShortcutInfoExtend

/**
 * Launcher shortcuts to an activity of the app, carrying extras: dynamic and/or pinned. A pinned
 * one that exists is updated (when mutable), else a pin request is sent; the launcher's
 * confirmation arrives as a broadcast and is reported as "async".
 */
class ShortcutBuilder private constructor() {

    companion object {
        private val instance = ShortcutBuilder()
        private const val ACTION_PINNED = "app.shortcut.PINNED"

        @JvmStatic
        fun getInstance(): ShortcutBuilder = instance
    }

    /** Opens the app's settings page (where the launcher-shortcut permission is granted). */
    fun forActivity(activity: Activity) = SettingsPage(activity)

    fun from(activity: Activity) = Source(activity)

    class SettingsPage(private val activity: Activity) {
        fun start() {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    class Source(private val activity: Activity) {
        private var id = ""
        fun setId(id: String) = apply { this.id = id }
        fun builder() = Builder(activity, id)
    }

    class Builder(private val activity: Activity, private val id: String) {
        private var icon: Drawable? = null
        private var shortLabel = ""
        private var longLabel = ""
        private var description = ""
        private var dynamic = false
        private var pinned = true
        private var mutable = true
        private var target: Class<*> = activity.javaClass
        private val extras = Intent()
        private var created: (Boolean) -> Unit = {}
        private var asyncCreated: (Boolean) -> Unit = {}
        private var updated: (Boolean) -> Unit = {}
        private var autoCreated: (Boolean) -> Unit = {}
        private var asyncAutoCreated: (Boolean) -> Unit = {}

        fun setIcon(icon: Drawable?) = apply { this.icon = icon }
        fun setShortLabel(label: String) = apply { shortLabel = label }
        fun setLongLabel(label: String) = apply { longLabel = label }
        fun setDescription(text: String) = apply { description = text }
        fun setDynamic(dynamic: Boolean) = apply { this.dynamic = dynamic }
        fun setPinned(pinned: Boolean) = apply { this.pinned = pinned }
        fun setMutable(mutable: Boolean) = apply { this.mutable = mutable }
        fun setTarget(target: Class<*>) = apply { this.target = target }
        fun putString(key: String, value: String) = apply { extras.putExtra(key, value) }
        fun putInt(key: String, value: Int) = apply { extras.putExtra(key, value) }
        fun putFlag(key: String, value: Boolean) = apply { extras.putExtra(key, value) }
        fun onCreated(cb: (Boolean) -> Unit) = apply { created = cb }
        fun onAsyncCreated(cb: (Boolean) -> Unit) = apply { asyncCreated = cb }
        fun onUpdated(cb: (Boolean) -> Unit) = apply { updated = cb }
        fun onAutoCreated(cb: (Boolean) -> Unit) = apply { autoCreated = cb }
        fun onAsyncAutoCreated(cb: (Boolean) -> Unit) = apply { asyncAutoCreated = cb }

        private fun build(): ShortcutInfoExtend {
            val intent = Intent(activity, target).setAction(Intent.ACTION_VIEW)
                .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val b = ShortcutInfoExtend.Builder(activity, id)
            b.setShortLabel(shortLabel).setLongLabel(longLabel.ifEmpty { shortLabel }).setDisabledMessage(description)
            b.setIntent(intent)
            icon?.let { b.setIcon(IconCompat.createWithBitmap(toBitmap(it))) }
            return b.setDrawable(icon).create()
        }

        private fun toBitmap(d: Drawable): Bitmap {
            val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else 96
            val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else 96
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            d.setBounds(0, 0, w, h)
            d.draw(Canvas(bmp))
            return bmp
        }

        /** Listens once for the launcher's pin confirmation. */
        private fun awaitPinned(report: (Boolean) -> Unit) {
            val app = activity.applicationContext
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    app.unregisterReceiver(this)
                    report(true)
                }
            }
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(receiver, IntentFilter(ACTION_PINNED), Context.RECEIVER_NOT_EXPORTED)
            } else {
                app.registerReceiver(receiver, IntentFilter(ACTION_PINNED))
            }
        }

        private fun requestPin(info: ShortcutInfoExtend, report: (Boolean) -> Unit, asyncReport: (Boolean) -> Unit) {
            awaitPinned(asyncReport)
            report(
                ShortcutHelper.requestPinShortcut(
                    activity, info.compat, PendingIntentHelper.getBroadcastIntentSender(activity, ACTION_PINNED)
                )
            )
        }

        fun start() {
            val info = build()
            if (dynamic) {
                ShortcutManagerCompat.addDynamicShortcuts(activity, listOf(info.compat))
            }
            if (!pinned) return
            ShortcutHelper.isShortcutPinned(activity, id, shortLabel, object : ShortcutHelper.PinCallback {
                override fun onAlreadyPinned() {
                    updated(mutable && ShortcutHelper.updateShortcut(activity, info.compat))
                }

                override fun onNotPinned() {
                    requestPin(info, created, asyncCreated)
                }

                override fun onHuaweiFallback() {
                    requestPin(info, autoCreated, asyncAutoCreated)
                }
            })
        }
    }
}
