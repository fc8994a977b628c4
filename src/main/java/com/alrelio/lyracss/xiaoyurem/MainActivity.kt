/*
 * Hosts the app's main screen: a navigation drawer plus one container that switches between a note
 * reminder fragment and a settings fragment, and restores them after recreation. onCreate first
 * resolves the two fragments, reads the stored default and last fragment ordinals into AdFlags,
 * and inflates the binding. It then may schedule a share prompt, runs initField and
 * onCreateFragment, and registers the bonus ad observer and the one-shot banner-status observer.
 * Drawer items open pickers, dialogs or other activities; returns through the two result launchers
 * may show a rating prompt, and a RESULT_OK from settings recreates the screen. The fragments must
 * be assigned in onCreate before switchFragment or onSaveInstanceState use them, and observerAD
 * must run before onDestroy calls removeObserver.
 */
package com.alrelio.lyracss.xiaoyurem

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alrelio.lyracss.asr.engine.AsrEngine
import com.alrelio.lyracss.asr.engine.R
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.beans.BasePreferenceSettingBean
import com.alrelio.lyracss.basecomponent.beans.PermissionFinishedEvent
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity
import com.alrelio.lyracss.basecomponent.view.CustomRecommendActivity
import com.alrelio.lyracss.baseutil.csj.CSJADBonus
import com.alrelio.lyracss.note.view.NoteReminderFragment
import com.alrelio.lyracss.xiaoyurem.databinding.ActivityMainBinding
import com.google.android.material.navigation.NavigationView
import com.ss.functionalcollection.MultiToolsMainActivity

import app.common.ActivityHolder
import app.core.DebugLogger as AppLog
import app.resource.ColorResolver
import app.core.PreferenceStore as PrefsHelper
import app.common.ShareHelper
import app.permission.ToastUtil as ToastHelper
import flags.AdFlags
import adconfig.ConfigManager as AdSettings
import app.core.AnalyticsReporter
import app.core.AppConfig
import app.core.ThreadManager
import app.guide.GuideBuilder
import app.highlight.HighlightBuilder
import engine.EngineController as EngineSettings
import app.menu.MenuDialog
import app.shortcut.ShortcutBuilder
import app.theme.ThemeViewModel
import bonus.BonusViewModelHolder

import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own drawer item listener and as the touch listener of the fragment container.
 */
class MainActivity : BaseCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    View.OnTouchListener {

    /**
     * Log tag used by the shortcut callbacks, which reach it through the activity parameter.
     */
    private val TAG = "shortcut"
    /**
     * Ordered pair of hosted fragments: index 0 is the note reminder, index 1 the settings
     * fragment. onCreate fills it, and switchFragment matches entries against its target by simple
     * class name.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Used for the help and multi-tool screens; whatever result comes back, ifRating runs.
     */
    var launcher: ActivityResultLauncher<Intent?> = registerForActivityResult(
        CommonUtils.ResultContract()
    ) {
        ifRating()
    }

    /**
     * Used only for the settings screen; besides ifRating, a non-null result equal to RESULT_OK
     * recreates the activity, so onCreate and initField re-read the changed preferences.
     */
    var launcherSetting: ActivityResultLauncher<Intent?> = registerForActivityResult(
        CommonUtils.ResultContract()
    ) {
        ifRating()
        it?.let { result ->
            if (result == RESULT_OK) recreate()
        }
    }


    /**
     * Assigned in observerAD and cleared in removeObserver; removeObserver dereferences it with
     * !!, so it must be set before onDestroy runs.
     */
    private var mADObserver: CSJADBonus.ADObserver? = null
    private val csjadBonus = CSJADBonus()

    /**
     * Assigned in initField; the theme observer built in initToolbar tints and installs it, so
     * initField must have run before that observer receives a value.
     */
    private lateinit var arrow: Drawable


    private var exitTime: Long = 0

    private lateinit var mMySettingsFragment: MySettingsFragment

    private lateinit var mNoteReminderFragment: NoteReminderFragment

    private lateinit var binding: ActivityMainBinding

    private var minVelocity = 0

    /**
     * 滑动的最小距离
     */
    private val verticalMinDistance = 20


    /**
     * Forwards container touches to the activity's own onTouchEvent and returns its result.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * initField must precede onCreateFragment because it installs the container touch listener and
     * the drawer arrow before any fragment is shown.
     */
    private fun firstStartInitiation() {
        initField()
        onCreateFragment()
    }

    /**
     * Passes true to showRating only when both checks hold. For example, a random draw of 0.8 with
     * isShared still false gives true, while a draw of 0.5 gives false. Choosing the share action
     * stores isShared as true, so later calls always pass false.
     */
    private fun ifRating() {
        // Math.random() is uniform in [0, 1), so this is true for about 30% of calls.
        val ifshowRating = Math.random() > 0.7
        val ifnotShared =
            !PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").getBoolean(
                "isShared", false
            )
        CommonUtils().showRating(this, ifshowRating && ifnotShared, {
            ShareHelper.getInstance().shareApp()
            PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").apply {
                putBoolean("isShared", true)
            }
        }, null)
    }

    /**
     * Copies values from the default shared preferences into the singletons that other code reads.
     */
    private fun initField() {
        findViewById<FrameLayout>(R.id.fragment).setOnTouchListener(this)
        val sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance)
        // A missing key gives false.
        val enableSort = sp.getBoolean(getString(R.string.enableSort), false)
        BasePreferenceSettingBean.getInstance().isEnableSort = enableSort

        // The engine switch is stored as a string and parsed with toInt, which has no fallback, so
        // a non-numeric stored value throws NumberFormatException here.
        val switchInt = sp.getString(getString(R.string.engine_switch), "9527")?.toInt()
        // The value is null only when getString returns null; in that case engineSwitch keeps its
        // current value.
        switchInt?.let {
            EngineSettings.getInstance().engineSwitch = it
        }
        // An absent key yields 1, which becomes the engine index.
        val indexInt = sp.getInt(getString(R.string.pref_timestamp), 1)

        EngineSettings.getInstance().engineIndex = indexInt

        arrow = ColorResolver.getInstance().getDrawable(R.drawable.ic_list_icon)
    }

    /**
     * Posts the prompt to the main thread after time milliseconds. When it fires, it shows the
     * prompt only if this activity class is then on top, so leaving the screen within the delay
     * skips it. Unlike ifRating, it passes true with no random draw or isShared check.
     */
    private fun jumptoShare(time: Long) {
        ThreadManager.getInstance().postMainDelayed({
            if (ActivityHolder.getInstance().isTopActivity(javaClass)) {
                CommonUtils().showRating(this, true, {
                    ShareHelper.getInstance().shareApp()
                    PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").apply {
                        putBoolean("isShared", true)
                    }
                })
            }
        }, time)
    }

    /**
     * All three ad flags must allow ads, and showBanner must equal 1, before a bonus ad is
     * requested.
     */
    private fun loadAD(activity: Activity, showBanner: Int) {
        if (!AdFlags.getInstance().blocked
            && AdFlags.getInstance().enabled
            && !AdSettings.getInstance().isAdsRemoved
        ) {
            if (1 == showBanner) {
                csjadBonus.loadBonusAd(activity, AdLoadListener())
            }
        }
    }

    /**
     * The observer is tied to the binding's lifecycle owner; the !! needs onCreate to have set
     * binding.lifecycleOwner first, which it does before calling this.
     */
    private fun observerAD() {
        mADObserver = csjadBonus.createObserver(this)
        BonusViewModelHolder.getInstance().adLiveData.observe(
            binding.lifecycleOwner!!,
            mADObserver!!
        )
    }

    /**
     * Unregisters from the shared live data and drops the reference.
     */
    private fun removeObserver() {
        BonusViewModelHolder.getInstance().adLiveData.removeObserver(mADObserver!!)
        mADObserver = null
    }


    /**
     * The drawer listener is added at once, while the item listener is set inside post, so it is
     * attached on a later pass of the UI thread after the current work finishes.
     */
    private fun setListener() {
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(MainDrawerListener())
        findViewById<NavigationView>(R.id.nav_view).post {
            findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(
                this@MainActivity
            )
        }
    }

    /**
     * Always starts on the note reminder fragment, without animation.
     */
    private fun onCreateFragment() {
        var fragTypeTobeadded: Fragment = mNoteReminderFragment
        if (AdFlags.getInstance().pendingFragment == AdFlags.FragmentType.NONE) {
            val fragType: AdFlags.FragmentType = AdFlags.getInstance().defaultFragment
        }
        switchFragment(fragTypeTobeadded, false)
        // Posted so the checked item and header text are set after the navigation view has been
        // laid out.
        findViewById<NavigationView>(R.id.nav_view).post {
            // Marks the home item when the note fragment is shown; -1 is passed otherwise.
            findViewById<NavigationView>(R.id.nav_view).setCheckedItem(
                if (fragTypeTobeadded is NoteReminderFragment) com.alrelio.lyracss.asr.engine.R.id.nav_home else -1
            )
            // Checks the channel flags in a fixed order and takes the first one that is true. If,
            // for example, two flags were true, the one earlier in this chain decides the name;
            // app_name is used when none match.
            val headerName = if (BaseApplication.instance.isHuaweiChannel) {
                R.string.app_name_huawei
            } else {
                if (BaseApplication.instance.isOppoChannel) {
                    R.string.app_name_oppo
                } else {
                    if (BaseApplication.instance.isVivoChannel) {
                        R.string.app_name_vivo
                    } else {
                        if (BaseApplication.instance.isXiaomiChannel) {
                            R.string.app_name_xiaomi
                        } else {
                            if (BaseApplication.instance.isBaiduChannel) {
                                R.string.app_name_baidu
                            } else {
                                if (BaseApplication.instance.isAlibabaChannel ||
                                    BaseApplication.instance.isGplayCnChannel ||
                                    BaseApplication.instance.isQihoo360Channel
                                ) {
                                    R.string.app_name_gplay
                                } else {
                                    R.string.app_name
                                }
                            }
                        }
                    }
                }
            }
            // Any exception from the header lookup or setText is reported to analytics instead of
            // being thrown.
            try {
                findViewById<NavigationView>(R.id.nav_view).findViewById<TextView>(R.id.tv_nav_header_name)
                    .setText(headerName)
            } catch (e: Exception) {
                AnalyticsReporter.getInstance().reportException(e)
            }
        }
    }

    /**
     * show 目标fragment ID,hide除去目标fragment ID外的所有fragment
     */
    private fun switchFragment(fragment: Fragment, animation: Boolean = true) {
        // Builds a single transaction that adds the target if needed, then shows it and hides the
        // other fragment.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (animation) {
            transaction.setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out
            )
        }
        // Adds the note fragment only when it is the target and not yet attached, tagged with its
        // simple class name.
        if (mNoteReminderFragment.isAdded.not()) {
            if (fragment::class.java.simpleName == mNoteReminderFragment::class.java.simpleName) {
                transaction.add(
                    R.id.fragment,
                    mNoteReminderFragment,
                    NoteReminderFragment::class.java.simpleName
                )
            }
        }
        // Same rule for the settings fragment.
        if (mMySettingsFragment.isAdded.not()) {
            if (fragment::class.java.simpleName == mMySettingsFragment::class.java.simpleName) {
                transaction.add(
                    R.id.fragment,
                    mMySettingsFragment,
                    MySettingsFragment::class.java.simpleName
                )
            }
        }

        // isAdded reflects only committed state, so a fragment added earlier in this same
        // transaction is skipped here and becomes visible through the add itself.
        fragments.forEach {
            if (it::class.java.simpleName == fragment::class.java.simpleName) {
                if (it.isAdded) {
                    transaction.show(it)
                }
            } else {
                if (it.isAdded) {
                    transaction.hide(it)
                }
            }
        }
        // Runs the transaction synchronously, so isAdded is already true when this returns, and it
        // does not throw if the state has been saved.
        transaction.commitNowAllowingStateLoss() //允许状态丢失的Fragment事务
    }

    override fun finish() {
        super.finish()
    }

    /**
     * The toolbar's plain tag works as a one-time marker: the toggle and the theme observer are
     * installed only while the tag is still null.
     */
    override fun initToolbar(toolbar: Toolbar, isNeededActionDrawerToggle: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val tag = toolbar.tag
        if (tag == null) {
            val observerDrawerIcon = Observer<Int> {
                ColorResolver.getInstance().tintDrawable(arrow, ColorStateList.valueOf(it))
                toolbar.navigationIcon = arrow
            }
            // The toggle is stored under an id-keyed tag, so a toolbar that already holds one does
            // not get a second drawer listener.
            if (toolbar.getTag(org.devio.takephoto.R.id.toolbar) == null) {
                val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
                val toggle = ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
                )
                drawer.addDrawerListener(toggle)
                // Syncs the hamburger or arrow indicator with the drawer's current open state.
                toggle.syncState()
                toolbar.setTag(org.devio.takephoto.R.id.toolbar, toggle)
            }

            // Setting the tag here means a later call with the same toolbar skips this whole
            // block.
            toolbar.tag = observerDrawerIcon
            // Observes with this activity's lifecycle; each color int re-tints the shared arrow
            // drawable and installs it again as the navigation icon.
            ThemeViewModel.getInstance().pureBlackAlt.observe(this, observerDrawerIcon)
        }
        if (isNeededActionDrawerToggle) {
            BaseApplication.instance.loadGuideCount()
            val guidecount = BaseApplication.instance.guideCount
            try {
                // The guide is shown only while the stored count is below 1; both branches then
                // record the guide under the same name with the current count.
                if (guidecount < 1) {
                    val fields = toolbar.javaClass.declaredFields
                    fields.forEach {
                        Log.e("field", it.name)
                    }
                    //通过反射获取Toolbar的导航按钮
                    val navButtonField = toolbar.javaClass.getDeclaredField("mNavButtonView")
                    navButtonField.isAccessible = true
                    Log.e("field", navButtonField.name)
                    val guideNav =
                        navButtonField[toolbar] as ImageButton//从指定对象中获取这个字段的值，因为是private修饰所以要设置可访问
                    GuideBuilder.with(this)
                        .setName("导航按钮")
                        .setPriority(1)//设置优先级
                        .addHighlight(
                            HighlightBuilder.create() //创建HighlightBuilder
                                .target(guideNav)
                                .layout(R.layout.view_guide_simple)
                        )
                        .setListener(GuideListener())
                        .show()
                    BaseApplication.instance.recordGuideShown(
                        "导航按钮",
                        guidecount
                    )
                } else {
                    BaseApplication.instance.recordGuideShown(
                        "导航按钮",
                        guidecount
                    )
                }
            } catch (e: Exception) {
                AnalyticsReporter.getInstance().reportException(e)
            }
        }
        // Everything below runs only for the three channel names listed; other channels return
        // here.
        val channel = (application as MultiToolsApp).getChannel(this)
        if (!(channel == "yingyongbao" || channel == "gplay_cn" || channel == "alibaba")) {
            return
        }
        // The dialog is shown only while the stored flag is false or absent.
        if (PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").getBoolean(
                "isAgreePrivacy",
                false
            ) == false
        ) {
            // The first callback stores false and finishes the activity; the second stores true.
            CommonUtils().showPrivacyDialog(this, {
                PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").apply {
                    putBoolean("isAgreePrivacy", false)
                }
                finish()
            }) {
                PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").apply {
                    putBoolean("isAgreePrivacy", true)
                }
            }
        }
    }

    /**
     * Registers a one-shot observer: on the first value it removes itself, so later banner-status
     * changes are ignored.
     */
    fun loadADInHomeAct() {
        val observer = object : Observer<Any> {
            private fun handleADResult(showBanner: Int) {
                AppConfig.getInstance().bannerStatusLive.removeObserver(this)
                if (1 == showBanner) {
                    // The ad is loaded against whichever activity is current, which need not be
                    // this one, and only if that activity is still alive.
                    val activity = ActivityHolder.getInstance().currentActivity
                    if (ActivityHolder.getInstance().isActivityAlive(activity)) {
                        loadAD(activity, showBanner)
                    }
                }
            }

            override fun onChanged(o: Any) {
                // The value must be a Number, or this throws ClassCastException. For example, 1.0
                // converts to 1 and loads the ad, while 0 does nothing.
                handleADResult((o as Number).toInt())
            }
        }

        AppConfig.getInstance().bannerStatusLive.observe(this, observer)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 返回
     */
    override fun onBackPressed() {
        // While the drawer is open, back closes it; otherwise the default back handling runs.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //重建时优先复用FragmentManager中已恢复的fragment
        val restoredFragments = supportFragmentManager.fragments
        // Lookup order: a restored instance, then fragments[0] if the list is non-empty, then a
        // new instance. On a fresh activity the list is empty, so a new one is created.
        mNoteReminderFragment =
            (restoredFragments.firstOrNull { it is NoteReminderFragment } ?: if (fragments.size > 0) fragments[0] else NoteReminderFragment()) as NoteReminderFragment
        mMySettingsFragment = (restoredFragments.firstOrNull { it is MySettingsFragment } ?: if (fragments.size > 0) fragments[1] else MySettingsFragment()) as MySettingsFragment
        mMySettingsFragment.setToolbarVisible(false)
        // Rebuilds the list whenever it is empty or its first entry differs from the resolved note
        // fragment, keeping the note-then-settings order.
        if (fragments.size == 0 || mNoteReminderFragment != fragments[0]) {
            fragments.clear()
            fragments.add(mNoteReminderFragment)
            fragments.add(mMySettingsFragment)
        }
        // Both preferences hold FragmentType ordinals; the defaults are NOTE for the last fragment
        // and NONE for the default fragment.
        val lastFragIndex = PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").getInt(
            "lastfrag",
            AdFlags.FragmentType.NOTE.ordinal
        )
        val defaultFragIndex = PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").getInt(
            "defaultfrag",
            AdFlags.FragmentType.NONE.ordinal
        )
        // values()[index] throws ArrayIndexOutOfBoundsException if a stored ordinal is outside the
        // enum's range.
        AdFlags.getInstance().lastFragment = AdFlags.FragmentType.values()[lastFragIndex]
        AdFlags.getInstance().defaultFragment = AdFlags.FragmentType.values()[defaultFragIndex]
        AppLog.info(
            "10000",
            "default:" + AdFlags.getInstance().defaultFragment.name + ", index:" + defaultFragIndex
        )
        AppLog.info(
            "10000",
            "lastFrag:" + AdFlags.getInstance().lastFragment.name + ", index:" + lastFragIndex
        )
        AppLog.logTime("mainactivity oncreate1", Date().time, false)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        // Must be set before observerAD, which reads lifecycleOwner with !!.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setListener()
        // Deferred to a later main-thread pass. The upgrade check then waits a further 1400 ms and
        // runs only if this activity is still on top.
        ThreadManager.getInstance().postMain {
            (BaseApplication.instance as MultiToolsApp).initBugly()
            ThreadManager.getInstance().postMainDelayed({
                if (ActivityHolder.getInstance().isTopActivity(javaClass)) {
                    (BaseApplication.instance as MultiToolsApp).checkUpgradeLater()
                }
            }, 1400)
        }

        BaseApplication.instance.loadGuideCount()
        val guidecount = BaseApplication.instance.guideCount
        val initial = 40
        val limit = 63
        // Worked values: counts 0 to 39 give 40, a count of 50 gives 41, and from 960 upward the
        // raw value exceeds 63 and is capped at 63.
        var magic = (guidecount / initial) + initial
        if (magic > limit) {
            magic = limit
        }
        val specific = 10
        // Example: a count of 10 gives 10 % 40 = 10 and schedules the share prompt, while 50 % 41
        // = 9 does not and 51 % 41 = 10 does.
        if (guidecount % magic == specific) {
            val isShared = PrefsHelper.getInstance().getPrefs("APP_PREFERENCES")
                .getBoolean("isShared", false)
            if (isShared == false) {
                jumptoShare(1000)
            }
        }
        // The fragment setup must run after setContentView, because initField and onCreateFragment
        // look up views in the inflated layout.
        firstStartInitiation()
        observerAD()
        loadADInHomeAct()
    }

    /**
     * Removes the ad observer and releases the shared ASR engine before the base teardown.
     */
    override fun onDestroy() {
        removeObserver()
        AsrEngine.getInstance().release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * For every item id, including unknown ones, the drawer is closed and true is returned, so the
     * item is treated as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Saves the picked index as the default fragment ordinal, updates the flag, and
            // recreates the activity so onCreate reads it back.
            R.id.nav_set_default -> {
                val dialog = MenuDialog()
                dialog.showDefaultFragmentPicker(this@MainActivity, object :
                    MenuDialog.Listener {
                    override fun onItemPicked(index: Int, value: String) {
                        PrefsHelper.getInstance().getPrefs("APP_PREFERENCES").apply {
                            putInt("defaultfrag", index)
                        }
                        AdFlags.getInstance().defaultFragment =
                            AdFlags.FragmentType.values()[index]
                        this@MainActivity.recreate()
                    }

                })
            }
            R.id.nav_shortcut -> {
                val dialog = MenuDialog()
                dialog.showShortcutPicker(this@MainActivity, object :
                    MenuDialog.Listener {
                    private fun openAppPermissionSettings(
                        activity: MainActivity,
                        dialog: DialogInterface,
                        which: Int
                    ) {
                        // Hands the activity to ShortcutBuilder, then dismisses the dialog.
                        ShortcutBuilder.getInstance()
                            .forActivity(activity)
                            .start()
                        dialog.dismiss()
                    }

                    private fun createShortcutWithIcon(
                        activity: MainActivity,
                        index: Int,
                        icon: Drawable?,
                        label: String,
                        dialog: DialogInterface,
                        which: Int
                    ) {
                        // The shortcut id is the string form of index and targets SplashActivity.
                        // The same index goes into both the shortcutindex and id extras, and
                        // isShortcut is set as a flag. Each of the five callbacks logs and shows a
                        // toast.
                        ShortcutBuilder.getInstance()
                            .from(activity)
                            .setId(index.toString())
                            .builder()
                            .setIcon(icon)
                            .setShortLabel(label)
                            .setLongLabel(label)
                            .setDescription(label)
                            .setDynamic(true)
                            .setPinned(true)
                            .setMutable(true)
                            .setTarget(SplashActivity::class.java)
                            .putString("name", label)
                            .putInt("shortcutindex", index)
                            .putInt("id", index)
                            .putFlag("isShortcut", true)
                            .onCreated {
                                onShortcutCreated(activity, it)
                            }
                            .onAsyncCreated {
                                onShortcutAsyncCreated(activity, it)
                            }
                            .onUpdated {
                                onShortcutUpdated(activity, it)
                            }
                            .onAutoCreated {
                                onShortcutAutoCreated(activity, it)
                            }
                            .onAsyncAutoCreated {
                                onShortcutAsyncAutoCreated(activity, it)
                            }
                            .start()
                    }

                    // The five callbacks below share one pattern: log the boolean under the
                    // activity's TAG and toast a fixed prefix plus a success or failure word
                    // chosen by that boolean.
                    private fun onShortcutCreated(
                        activity: MainActivity,
                        created: Boolean
                    ) {
                        AppLog.debug(activity.TAG, "onCreated: $created")
                        ToastHelper.show(
                            "创建快捷方式：" + if (created) {
                                "请求已发送"
                            } else {
                                "失败"
                            }, Toast.LENGTH_SHORT
                        )
                    }

                    private fun onShortcutAsyncCreated(
                        activity: MainActivity,
                        asyncCreated: Boolean
                    ) {
                        AppLog.debug(activity.TAG, "onAsyncCreate: $asyncCreated")
                        ToastHelper.show(
                            "异步创建快捷方式：" + if (asyncCreated) {
                                "请求已发送"
                            } else {
                                "失败"
                            }, Toast.LENGTH_SHORT
                        )
                    }

                    private fun onShortcutUpdated(
                        activity: MainActivity,
                        updated: Boolean
                    ) {
                        AppLog.debug(activity.TAG, "onUpdated: $updated")
                        ToastHelper.show(
                            "更新快捷方式：" + if (updated) {
                                "请求已发送"
                            } else {
                                "失败"
                            }, Toast.LENGTH_SHORT
                        )
                    }

                    private fun onShortcutAutoCreated(
                        activity: MainActivity,
                        autoCreated: Boolean
                    ) {
                        AppLog.debug(activity.TAG, "onAutoCreate: $autoCreated")
                        ToastHelper.show(
                            "创建更新快捷方式：" + if (autoCreated) {
                                "请求已发送"
                            } else {
                                "失败"
                            }, Toast.LENGTH_SHORT
                        )
                    }

                    private fun onShortcutAsyncAutoCreated(
                        activity: MainActivity,
                        asyncAutoCreated: Boolean
                    ) {
                        AppLog.debug(activity.TAG, "onAsyncAutoCreate: $asyncAutoCreated")
                        ToastHelper.show(
                            "异步创建更新快捷方式：" + if (asyncAutoCreated) {
                                "请求已发送"
                            } else {
                                "失败"
                            }, Toast.LENGTH_SHORT
                        )
                    }

                    override fun onItemPicked(index: Int, value: String) {
                        // A negative index means nothing was picked, so no dialog appears.
                        if (index >= 0) {
                            // Shifted to start at 1. For example, picked index 0 becomes shortcut
                            // id 1 with the first label, and index 1 becomes id 2 with the other
                            // label.
                            val i = index + 1
                            val type = when (i) {
                                1 -> "语音笔记本"
                                else -> "语音备忘录"
                            }
                            // Loaded once, before the dialog, and reused if the create button is
                            // pressed.
                            val icon =
                                ColorResolver.getInstance().getDrawable(R.drawable.ic_shortcut_icon)
                            // Three buttons: the negative one only dismisses, the positive one
                            // goes through openAppPermissionSettings, and the neutral one builds
                            // the shortcut.
                            AlertDialog.Builder(this@MainActivity)
                                .setTitle("创建快捷方式")
                                .setMessage("请检查下是否允许了创建快捷方式的权限，创建快捷方式需要系统授予应用\"创建快捷方式\"的权限。请前往设置页面检查。如已设置请直接点击\"创建\"")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("前往检查") { dialog, which ->
                                    openAppPermissionSettings(this@MainActivity, dialog, which)
                                }
                                .setNeutralButton("创建") { dialog, which ->
                                    createShortcutWithIcon(
                                        this@MainActivity,
                                        i,
                                        icon,
                                        type,
                                        dialog,
                                        which
                                    )
                                }
                                .show()
                        }
                    }

                })
            }
            R.id.nav_help -> {
                val intent = Intent(this, HelpActivity::class.java)
                intent.putExtra("url", "file:///android_asset/help.html")
                intent.putExtra("pagetype", HelpActivity.PageType.HELP.code)
                // Started through launcher, so returning from help may trigger ifRating.
                launcher.launch(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            R.id.nav_share -> {
                // A zero delay still posts the prompt, and it shows only if this activity is on
                // top when it runs.
                jumptoShare(0)
            }
            R.id.nav_multiTool -> {
                val intent = Intent(this, MultiToolsMainActivity::class.java)
                // Passes the secondary ad id to the tool screen under the key id.
                intent.putExtra("id", AppConfig.getInstance().adIdSecond)
                launcher.launch(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            R.id.nav_other -> {
                // Started without a launcher, so returning from it never reaches ifRating.
                startActivity(Intent(this@MainActivity, CustomRecommendActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            R.id.nav_setting -> {
                val intent = Intent(this@MainActivity, SettingsActivity::class.java)
                // Only this launcher recreates the activity on RESULT_OK.
                launcherSetting.launch(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            R.id.nav_privacy -> {
                // Declining clears the global privacy flag and finishes the activity; accepting
                // leads to ifRating.
                CommonUtils().showPrivacyDialog(this, {
                    AppConfig.getInstance().isAgreePrivacy = false
                    finish()
                }) {
                    ifRating()
                }
            }
            else -> {
            }
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        AppLog.info("oncreate2 listener", "navigationview listener entered")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings action is consumed with no further work.
        return if (item.itemId == R.id.action_settings) {
            true
        } else super.onOptionsItemSelected(item)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating any menu resource.
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 保存已添加的fragment，以便重建时恢复
     * @param outState
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // putFragment needs the fragment to be attached to the manager, hence the isAdded checks;
        // each entry is keyed by its simple class name.
        if (mNoteReminderFragment.isAdded) {
            supportFragmentManager.putFragment(
                outState,
                NoteReminderFragment::class.java.simpleName,
                mNoteReminderFragment
            )
        }
        if (mMySettingsFragment.isAdded) {
            supportFragmentManager.putFragment(
                outState,
                MySettingsFragment::class.java.simpleName,
                mMySettingsFragment
            )
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The handler body is empty, so receiving this event on the main thread has no effect here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(permissionFinishedEvent: PermissionFinishedEvent) {
        /**
         * do nothing.
         */
    }

}
