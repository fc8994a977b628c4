/*
 * Shows the app's rating prompt and privacy consent dialogs and sends the user to the app's market
 * listing. showRating builds its dialog inside a block passed to ThreadManager.postMain, reads and
 * writes the "isShared" flag in the "APP_PREFERENCES" store, and its rating button calls
 * openMarket, which sets "willrating" to false in the same store. showPrivacyDialog builds its
 * text with two clickable spans, and clicking either one opens HelpActivity with "url" and
 * "pagetype" extras. Both dialogs report the user's choice only through optional Runnables, so the
 * caller decides what follows.
 */
package com.alrelio.lyracss.xiaoyurem

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import app.core.AppConfig as ChannelResolver
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.databinding.WillRatingBinding
import com.alrelio.lyracss.xiaoyurem.databinding.AlertdialogTextviewCommonBinding
import common.ContextKeyProvider
import common.EventId
import app.core.AnalyticsReporter
import app.core.ThreadManager
import app.theme.ThemeViewModel
import app.core.AnalyticsReporter as EventLogger
import app.core.PreferenceStore

class CommonUtils {
    fun showRating(context: Context, isWillRating:Boolean, ratingRunnable: Runnable? = null, declineRunnable: Runnable? = null){
        // The whole body runs inside the block handed to postMain, so the dialog is built when
        // that block runs, not during this call.
        ThreadManager.getInstance().postMain {
        try {
            val app = context.applicationContext as BaseApplication
            // When isWillRating is false nothing is shown and neither runnable runs.
            if (isWillRating) {
                EventLogger.getInstance().logEvent(context, EventId.willRating)
                val inflater = LayoutInflater.from(context)
                val bind: WillRatingBinding = WillRatingBinding.inflate(inflater, null, false)
                bind.viewModel = ThemeViewModel.getInstance()
                try {
                    // If no lifecycle owner can be found for this context, the error is ignored
                    // and the binding stays without one.
                    bind.setLifecycleOwner(ContextKeyProvider().getLifecycleOwner(context))
                } catch (e: Exception) {
                }
                val view: View = bind.getRoot()
                // The checkbox starts from the stored "isShared" value, which defaults to false
                // when nothing has been saved yet.
                bind.mcbCheckbox.setChecked(PreferenceStore.getInstance().getPrefs("APP_PREFERENCES").getBoolean("isShared", false))
                val dialog = AlertDialog.Builder(context, com.alrelio.lyracss.asr.engine.R.style.rating_dialog).setView(view).create()
                bind.btnRating.setOnClickListener{
                    // The rating button does not save the checkbox state; only the cancel button
                    // writes it back.
                    openMarket(context, app, "**给个5星好评**")
                    dialog.dismiss()
                    ratingRunnable?.run()
                }
                bind.btnCancel.setOnClickListener{
                    // The stored flag always ends up matching the checkbox, whichever way it was
                    // toggled.
                    if (bind.mcbCheckbox.isChecked)
                        PreferenceStore.getInstance().getPrefs("APP_PREFERENCES").putBoolean("isShared", true)
                    else
                        PreferenceStore.getInstance().getPrefs("APP_PREFERENCES").putBoolean("isShared", false)
                    dialog.dismiss()
                    declineRunnable?.run()

                }
                try {
                    // An Activity that is already finishing gets no dialog and no error; any other
                    // context shows the dialog directly.
                    if (context is Activity) {
                        if (!context.isFinishing) {
                            dialog.show()
                        }
                    } else {
                        dialog.show()
                    }
                }catch (ex:Exception){
                    // A failure while showing is reported, and the runnables stay unrun because no
                    // button was pressed.
                    AnalyticsReporter.getInstance().reportException(ex)
                }

            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        }
    }

    fun openMarket(context: Context, mApplication: Application, chooserTitle: String) {
        try {
            // Targets the market details page for this app's own package name.
            val uri = Uri.parse("market://details?id=" + mApplication.packageName)
            val myIntent = Intent(Intent.ACTION_VIEW, uri)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            //gplay_cn渠道，强制gplay商店
            val channel = ChannelResolver().getChannel(context)
            // Only the "gplay_cn" channel pins the intent to one store package; other channels, or
            // a null channel, let the chooser offer every app that handles the URI.
            if (channel != null && channel ==("gplay_cn")){
                myIntent.setPackage("com.android.vending")
            }
            context.startActivity(Intent.createChooser(myIntent, chooserTitle))
            // The "willrating" flag is cleared only after startActivity returns; if anything above
            // throws, the exception is swallowed and the flag is left unchanged.
            PreferenceStore.getInstance().getPrefs("APP_PREFERENCES")
                .putBoolean("willrating", false)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Unlike showRating, this builds and shows the dialog on the calling thread, without postMain.
     */
    fun showPrivacyDialog(context: Context, userPrivacyCallBackRunnable: Runnable? = null, userAcceptPrivacyCallBackRunnable: Runnable? = null) {
        val inflater = LayoutInflater.from(context)
        val bind: AlertdialogTextviewCommonBinding = AlertdialogTextviewCommonBinding.inflate(inflater, null, true)
        bind.setViewModel(ThemeViewModel.getInstance())
        try {
            bind.setLifecycleOwner(ContextKeyProvider().getLifecycleOwner(context))
        }catch (ex:Exception){ }
        val view: View = bind.root
        val dialog: AlertDialog = AlertDialog.Builder(context).setView(view).create()
        val builder = SpannableStringBuilder("请您务必审慎阅读，充分理解“用户协议”和“隐私政策”各条款。包括但不限于：为了完整地向您提供备忘录，笔记以及语音等服务，我们需要您授予应用获取设备的位置信息，访问存储，获取设备信息以及访问麦克风的权限。您可以在“设置”中查看，变更，删除个人信息并管理您的授权。\n您可阅读")
        //设置文字点击
        val privacy1 = SpannableString("《用户协议》")
        // The span covers the whole bracketed title, from 0 to its length, so a tap anywhere on it
        // opens the user agreement.
        privacy1.setSpan(UserAgreementSpan(context), 0, privacy1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(privacy1)
        builder.append("和")
        val privacy2 = SpannableString("《隐私政策》")
        privacy2.setSpan(PrivacyPolicySpan(context), 0, privacy2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(privacy2)
        builder.append("了解详细信息。如您已知晓并理解其中的内容，请点击“确认”以示接受我们的服务。")
        view.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tv_title).text = "用户协议和隐私政策"
        view.findViewById<TextView>(R.id.tv_title).textSize = 20f
        view.findViewById<TextView>(R.id.tv_content).text = builder
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        view.findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<Button>(R.id.posBtn).text = "同意"
        view.findViewById<Button>(R.id.negBtn).text = "暂不使用"
        view.findViewById<ImageView>(R.id.iv_pic).visibility = View.GONE
        val gpcn: Boolean =
            (context.applicationContext as MultiToolsApp).getChannel(context) == "gplay_cn"
        // On "gplay_cn" the dialog cannot be closed by back or an outside tap, so one of the two
        // buttons, and so one of the callbacks, must be used; elsewhere such a close runs neither
        // callback.
        if (gpcn) dialog.setCancelable(false)
        //确定按钮
        view.findViewById<Button>(R.id.posBtn).setOnClickListener{
            try {
                // Dismiss is wrapped so the accept callback still runs even if dismissing throws.
                dialog.dismiss()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
            userAcceptPrivacyCallBackRunnable?.run()

        }
        //取消按钮
        view.findViewById<Button>(R.id.negBtn).setOnClickListener{
            try {
                dialog.dismiss()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
            userPrivacyCallBackRunnable?.run()

        }
        dialog.show()
    }

    /**
     * Opens HelpActivity on the bundled user agreement page; HelpActivity reads the "url" and
     * "pagetype" extras set here.
     */
    internal class UserAgreementSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(textView: View) {
            val intent = Intent(context, HelpActivity::class.java)
            intent.putExtra("url", "file:///android_asset/useragreement.html")
            intent.putExtra("pagetype", HelpActivity.PageType.USERAGREEMENT.code)
            context.startActivity(intent)
        }
    }

    /**
     * Opens HelpActivity on a remote privacy policy page, with the PRIVATE page type so its
     * toolbar shows that title.
     */
    internal class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
        override fun onClick(textView: View) {
            val intent = Intent(context, HelpActivity::class.java)
            intent.putExtra("url", "https://server.example:1919/note/privacy.html")
            intent.putExtra("pagetype", HelpActivity.PageType.PRIVATE.code)
            context.startActivity(intent)
        }
    }

    /**
     * Passes the given Intent through unchanged and returns the raw result code, leaving the
     * result Intent unread; callers must pass a non-null Intent, since createIntent throws on
     * null.
     */
    open class ResultContract: ActivityResultContract<Intent?, Int>() {
        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return resultCode
        }
        override fun createIntent(context: Context, input: Intent?): Intent {
            return input!!
        }
    }

    companion object{
        fun isDebuggable(context: Context): Boolean {
            return try {
                // Tests the debuggable bit in the application flags; any exception while reading
                // them yields false.
                0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
            } catch (ignored: java.lang.Exception) {
                false
            }
        }
    }
}
