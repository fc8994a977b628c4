/*
 * Base fragment that tracks a paused state from the visibility callbacks of
 * BaseVisibilityFragment. Each change to that state reports a page start or end under the
 * subclass's simple name. On becoming visible, it also writes an enum ordinal under "lastfrag" in
 * "APP_PREFERENCES", picked from the package name and the subclass name. onCreate registers this
 * as the visibility listener and as an EventBus subscriber, and onDestroy undoes both, so the two
 * steps stay paired. onAttach checks the package name, and onCreateView records a status through
 * AdHelper.
 */
package com.alrelio.lyracss.basecomponent.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.BaseVisibilityFragment
import com.alrelio.lyracss.basecomponent.beans.BaseEvent
import app.core.AnalyticsReporter
import flags.AdFlags
import util.StringUtils as PackageValidator
import utils.AdHelper
import app.core.DebugLogger as Logger
import app.core.PreferenceStore as PrefsStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap
import java.util.Locale

open class BaseFragment : BaseVisibilityFragment(), LifecycleObserver {
    /**
     * Evaluated at construction, so BaseApplication.instance must already hold a BaseApplication
     * when any subclass is created, or the cast throws.
     */
    val application = BaseApplication.instance as BaseApplication
    /**
     * Set true in onCreateView but reset only in onDestroy, not onDestroyView, so it stays true
     * while the view is torn down and later recreated.
     */
    var isViewCreated = false
    /**
     * Stays 0 until onCreate copies the display density from the application's resources.
     */
    var density = 0.0f
    /**
     * Nullable so that no visibility value matches it before the first callback; that first
     * callback always reaches setPaused.
     */
    private var paused: Boolean? = null
    /**
     * Cleared in onDestroyView; nothing in this class adds entries.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Only a real change passes this test. With paused null and visible true, false != null,
        // so setPaused(false) runs. A second visible true compares false with false and is
        // skipped, so no duplicate page start is reported.
        if (!visible != paused) {
            setPaused(!visible)
        }
    }

    /**
     * The isRegistered check lets this be called more than once without registering twice.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until it finds a FragmentActivity. For
     * example, a wrapper around the activity resolves in one recursive step. A context that is
     * neither type ends the walk with IllegalArgumentException.
     */
    fun findFragmentActivity(context: Context): FragmentActivity {
        return if (context is FragmentActivity) {
            context
        } else if (context is ContextWrapper) {
            findFragmentActivity(context.baseContext)
        } else {
            throw IllegalArgumentException("Context must be a FragmentActivity!")
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // An empty package name skips the check. Otherwise the host activity is finished unless
        // the name contains "com", "alrelio" and "lyracss" and also one of "angketools", "xiaoyuacc"
        // or "xiaoyurem".
        val pn = BaseApplication.instance.packageName
        if (!PackageValidator.isEmpty(pn)) {
            if (!(pn.contains("com") && pn.contains("alrelio") && pn.contains("lyracss")) || !(pn.contains(
                    "angketools"
                )
                        || pn.contains("xiaoyuacc") || pn.contains("xiaoyurem"))
            ) {
                activity.finish()
            }
        }
    }

    /**
     * Uses requireActivity, so it must run only while the fragment is attached. An override that
     * skips super loses both the stored paused value and the reporting.
     */
    open fun setPaused(paused: Boolean) {
        Logger.d("testsetpaused", javaClass.simpleName + "---" + (if (paused) "GONE" else "Visible"))
        this.paused = paused
        if (paused) {
            AnalyticsReporter.getInstance().onPageEnd(requireActivity(), javaClass.simpleName)
        } else {
            AnalyticsReporter.getInstance().onPageStart(requireActivity(), javaClass.simpleName)
            // The package name picks which enum supplies the ordinal. "xiaoyuacc" is tested before
            // "xiaoyurem", and any other name falls to CalcPage. A subclass whose simple name is
            // not listed writes nothing, so the previous "lastfrag" value stays.
            val pn = BaseApplication.instance.packageName
            if (pn.contains("xiaoyuacc".lowercase(Locale.ROOT))) {
                if (javaClass.simpleName == "DailyRecordFragment") {
                    // The stored value is an ordinal, so reordering the enum constants changes
                    // what already-saved values mean.
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.AccountPage.ACCOUNTBOOK.ordinal)
                } else if (javaClass.simpleName == "TypeSelectFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.AccountPage.MONEYCACL.ordinal)
                } else if (javaClass.simpleName == "MySelectedExchangeRateFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.AccountPage.CURRENCYCALC.ordinal)
                }
            } else if (pn.contains("xiaoyurem".lowercase(Locale.ROOT))) {
                if (javaClass.simpleName == "NoteFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.NotePage.NOTE.ordinal)
                } else if (javaClass.simpleName == "ReminderFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.NotePage.REMINDER.ordinal)
                } else if (javaClass.simpleName == "TypeSelectFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.NotePage.MONEYCACL.ordinal)
                } else if (javaClass.simpleName == "MySelectedExchangeRateFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.NotePage.CURRENCYCALC.ordinal)
                }
            } else {
                if (javaClass.simpleName == "BasicCalculatorFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.CalcPage.BASICCACULATOR.ordinal)
                } else if (javaClass.simpleName == "ScienceCalculatorFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.CalcPage.SCIENCECACULATOR.ordinal)
                } else if (javaClass.simpleName == "VoiceCalculatorFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.CalcPage.VOICECACULATOR.ordinal)
                } else if (javaClass.simpleName == "DailyRecordFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.CalcPage.ACCOUNTBOOK.ordinal)
                } else if (javaClass.simpleName == "NoteFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.CalcPage.NOTE.ordinal)
                } else if (javaClass.simpleName == "ReminderFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.CalcPage.REMINDER.ordinal)
                } else if (javaClass.simpleName == "TypeSelectFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.CalcPage.MONEYCACL.ordinal)
                } else if (javaClass.simpleName == "MySelectedExchangeRateFragment") {
                    PrefsStore.getInstance()
                        .edit("APP_PREFERENCES")
                        .put("lastfrag", AdFlags.CalcPage.CURRENCYCALC.ordinal)
                }
            }
        }
        // Logged on every call, whether paused or visible, even when nothing was stored.
        Logger.i("20000", "exit lastfrag:" + javaClass.simpleName + "  " + paused)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for visibility callbacks before EventBus registration; onDestroy clears the
        // listener again.
        setOnVisibilityChangedListener(this)
        density = application.resources.displayMetrics.density
        registerEventBus()
        Logger.d("testsetpaused", this.javaClass.simpleName + "---onCreate")
    }

    /**
     * Safe to call when not registered, because the isRegistered check skips the call.
     */
    fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Records the status twice, once with the application context and once with the inflater's
        // own context.
        AdHelper.getInstance()
            .record(inflater.context.applicationContext, AdFlags.statusLive)
        AdHelper.getInstance().record(inflater.context, AdFlags.statusLive)
        Logger.d("testsetpaused", javaClass.simpleName + "---onCreateView")
        // Set before delegating, so it is already true when the superclass view is returned.
        isViewCreated = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // The superclass runs first, then the flag, the EventBus registration and the visibility
        // listener are cleared.
        super.onDestroy()
        isViewCreated = false
        unregisterEventBus()
        setOnVisibilityChangedListener(null)
        Logger.d("testsetpaused", this.javaClass.simpleName + "---onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("testsetpaused", this.javaClass.simpleName + "---onDestroyView")
        // The view lifecycle owner is still available here, so this observer is removed before
        // that lifecycle ends.
        viewLifecycleOwner.lifecycle.removeObserver(this)
        clearViewCache()
    }

    override fun onPause() {
        Logger.d("testsetpaused", this.javaClass.simpleName + "---onPause")
        super.onPause()
    }

    override fun onResume() {
        Logger.d("testsetpaused", this.javaClass.simpleName + "---onResume")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("testsetpaused", this.javaClass.simpleName + "---onViewCreated")
    }

    // Gives the EventBus registration a subscriber method; events are ignored here
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventBackgroundThread(event: BaseEvent) {
    }

    /**
     * Open so that subclasses can clear their own cached views; an override should still call this
     * to empty viewCache.
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
}
