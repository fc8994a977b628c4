/*
 * Sets up the application process in two phases. attachBaseContext fixes the channel, creates the
 * executors and sets versionCode. onCreate then starts the version check, the analytics and
 * remote-config setup, the consent-gated ad setup, the note database setup and the restore of the
 * saved theme. The theme is applied back on the main thread. An upgrade prompt can be wired with
 * initBugly and run through checkUpgradeLater. If the user cancels the prompt, a per-version flag
 * is stored in the "APP_VERSION" preference group, and checkAppUpgrade reads that flag to skip
 * later checks. attachBaseContext must run before onCreate, because onCreate uses both the
 * executors and versionCode.
 */
package com.alrelio.lyracss.xiaoyurem;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.alrelio.lyracss.asr.engine.R;
import com.alrelio.lyracss.basecomponent.BaseApplication;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;

import database.NoteRepository;

import app.core.PreferenceStore;

import app.core.AnalyticsReporter;
import app.core.AppConfig;
import app.core.ThreadManager;

import app.theme.ThemeViewModel;

import flags.AdFlags;

import adsdk.AdSdkManager;

public class MultiToolsApp extends BaseApplication {

    @Override
    public void attachBaseContext(Context base){
        // Executors are created here, before onCreate, because onCreate submits tasks to them
        // straight away. versionCode is set here so checkVersionUpdate can read it.
        super.attachBaseContext(base);
        setChannelId("yingyongbao");
        ThreadManager.getInstance().initExecutors();
        initVersionCode();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // checkVersionUpdate runs in the background and reads versionCode, which initVersionCode
        // has already set.
        ThreadManager.getInstance().executeFixed(this::checkVersionUpdate);
        // initUmeng runs synchronously on the main thread. Only its full init depends on privacy
        // consent, while pre-init always happens.
        initUmeng();
        // Without privacy consent, no ad setup starts from onCreate.
        if(AppConfig.getInstance().isAgreePrivacy()){
            initPrivacyGate();
        }
        // The note repository is set up on the single executor, apart from the fixed pool that
        // runs the version check and the theme read.
        ThreadManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                NoteRepository.init(BaseApplication.appContext);
            }
        });
        ThreadManager.getInstance().executeFixed(new Runnable() {
            @Override
            public void run() {
                // The theme is stored as a string holding a ThemeMode ordinal. With no stored
                // value, the default is the NIGHT ordinal, so a fresh install starts in night
                // mode.
                String theMode = PreferenceManager.getDefaultSharedPreferences(BaseApplication.appContext).getString(
                        getString(R.string.theme_switch),
                        String.valueOf(ThemeViewModel.ThemeMode.NIGHT.ordinal()));
                try {
                    // A non-numeric string throws NumberFormatException, and an ordinal outside
                    // ThemeMode.values() throws ArrayIndexOutOfBoundsException. Both are caught
                    // and reported, and the theme is then left as it was.
                    int thememode = Integer.parseInt(theMode);
                    ThemeViewModel.ThemeMode mode = ThemeViewModel.ThemeMode.values()[thememode];
                    // The preference is read on a pool thread, but setThemeMode is posted so that
                    // it runs on the main thread.
                    ThreadManager.getInstance().postMain(new Runnable() {
                        @Override
                        public void run() {
                            ThemeViewModel.Companion.getInstance().setThemeMode(mode);
                        }
                    });
                }catch (Exception e){
                    AnalyticsReporter.getInstance().reportException(e);
                }
            }
        });
        // The start event is tracked once the setup work has been dispatched. The background tasks
        // may still be running at this point.
        AnalyticsReporter.track("0", "start");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // This stops the executors created in attachBaseContext.
        ThreadManager.getInstance().shutdownAll();
    }

    /**
     * The null check on upgradeDialogLifecycleListener makes every call after the first do
     * nothing, because that listener is assigned first. The state listener is then set, and Bugly
     * is initialised inside the guard.
     */
    public void initBugly() {
        if(Beta.upgradeDialogLifecycleListener==null) {
            Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {

                @Override
                public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {

                }

                @Override
                public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

                }

                @Override
                public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

                    // The cancel button is looked up by its tag in the upgrade dialog's view. It
                    // can be null, and that case is checked inside the delayed task.
                    final View cancelButton = view.findViewWithTag("beta_cancel_button" );
                    //延迟800毫秒后再给取消按钮设置监听
                    view.postDelayed(new Runnable(){
                        @Override
                        public void run() {

                            if(cancelButton!=null){
                                cancelButton.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        // The cancel flag is keyed by versionCode, for example
                                        // "19cancel", so it only silences prompts for this
                                        // version. The lift is consumed once the click is
                                        // performed here, so the click runs once.
                                        if( MotionEvent.ACTION_UP ==motionEvent.getAction()) {
                                            //记录当前版本的取消状态
                                            PreferenceStore.getInstance().getGroup("APP_VERSION").putBoolean(versionCode + "cancel",true);
                                            //主动触发点击
                                            view.performClick();
                                            return true;
                                        }
                                        // Other events return false, so the view's normal touch
                                        // handling still runs for them.
                                        return false;
                                    }
                                });
                            }
                        }
                    }, 800);
                }

                @Override
                public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

                }

                @Override
                public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

                }

                @Override
                public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {

                }
            };
            // Every upgrade state callback is empty, so download and upgrade results are not acted
            // on.
            Beta.upgradeStateListener = new UpgradeStateListener() {
                @Override
                public void onUpgradeSuccess(boolean b) {

                }

                @Override
                public void onUpgradeFailed(boolean b) {

                }

                @Override
                public void onUpgradeNoVersion(boolean b) {

                }

                @Override
                public void onUpgrading(boolean b) {

                }

                @Override
                public void onDownloadCompleted(boolean b) {
                }
            };

            // With auto-check off, an upgrade check only happens through Beta.checkUpgrade in
            // checkAppUpgrade.
            Beta.autoCheckUpgrade=false;
            // 统一初始化 Bugly 产品，包含 Beta
            BuglyStrategy strategy = new BuglyStrategy();
            String ch = getChannel(this);

            // The channel comes from getChannel, so crash and upgrade data are tagged by
            // distribution channel.
            strategy.setAppChannel(ch);
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        }
    }

    private void checkAppUpgrade(){
        // Once the user has cancelled this version's prompt, no further check is made for that
        // versionCode.
        if(PreferenceStore.getInstance().getGroup("APP_VERSION").getBoolean(versionCode+"cancel", false)){
            return;
        }
        //清除 APP_VERSION 中保存的历史记录
        SharedPreferences share = getSharedPreferences("APP_VERSION", MODE_PRIVATE);
        // This point is reached only when the current version has no cancel flag.
        share.edit().clear().apply();
        try{
            // Exceptions from the check are printed and swallowed, so a failure on the pool thread
            // does not escape the task.
            Beta.checkUpgrade();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When AdFlags is enabled, -1 is posted to the banner status LiveData and the ad SDK is not
     * started. Otherwise the SDK is initialised and ads are loaded. postValue can be called from
     * any thread.
     */
    public void initPrivacyGate(){
        if(AdFlags.getInstance().enabled) {
            AppConfig.getInstance().getBannerStatusLive().postValue(-1);
            return;
        }
        AdSdkManager.init(this);
        AdSdkManager.loadAds();
    }

    public final void initUmeng() {
        RemoteConfigSettings settings = new RemoteConfigSettings.Builder()
                //设置非自动更新模式
                .setAutoUpdateModeEnabled(false)
                .build();
//获取客户端实例，并传入Settings对象
        UMRemoteConfig.getInstance().setConfigSettings(settings);


//设置应用内的默认配置文件
        UMRemoteConfig.getInstance().setDefaults(R.xml.cloud_config_parms);

        // Remote config is in manual-update mode, so newly fetched values are activated here once
        // a fetch finishes. Until then, the defaults from cloud_config_parms apply.
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new OnConfigStatusChangedListener() {
            @Override
            public void onFetchComplete() {
                UMRemoteConfig.getInstance().activeFetchConfig();
            }

            @Override
            public void onActiveComplete() {

            }
        });
        // 预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "yingyongbao");

        // Pre-init always runs, but the full init waits for privacy consent.
        if(AppConfig.getInstance().isAgreePrivacy()){
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "yingyongbao",
                    UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        //设置为自动统计页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //调试版本时开启日志
        UMConfigure.setLogEnabled(CommonUtils.Companion.isDebuggable(this));

        // 设置支持同时处理普通统计事件和错误统计事件
        UMConfigure.setProcessEvent(true);

    }
    /**
     * When true, "currentversion" is rolled back to "lastversion", which defaults to 0. For
     * example, lastversion 18 and versionCode 19 make the next checkVersionUpdate see 19 > 18,
     * store 19 and set firstInstall to true.
     */
    public void setFirstInstall(Boolean firstInstall) {
        this.firstInstall = firstInstall;
        // The flag is persisted under "isFirstInstall" in the "APP_PREFERENCES" group.
        PreferenceStore.getInstance().getGroup("APP_PREFERENCES").putBoolean("isFirstInstall",firstInstall);
        if(this.firstInstall)PreferenceStore.getInstance().getGroup("APP_PREFERENCES").putInt("currentversion",PreferenceStore.getInstance().getGroup("APP_PREFERENCES").getInt("lastversion", 0));
    }

    /**
     * This runs on the fixed pool from onCreate. firstInstall is true after an upgrade as well as
     * after a fresh install. For example, a stored 19 with versionCode 19 gives false, and a
     * stored 20 with versionCode 19 also gives false.
     */
    public final void checkVersionUpdate(){
        // Default 0 means the first run with any positive versionCode counts as a new version.
        int version = PreferenceStore.getInstance().getGroup("APP_PREFERENCES").getInt("currentversion",0);
        //版本号变大时记录新版本号
        if(versionCode > version){
            PreferenceStore.getInstance().getGroup("APP_PREFERENCES").putInt("currentversion",versionCode);
            firstInstall = Boolean.TRUE;
        }else{
            firstInstall = Boolean.FALSE;
        }
    }
    /**
     * This is called from attachBaseContext, before onCreate queues checkVersionUpdate and before
     * anything reads the cancel flag key.
     */
    public void initVersionCode(){
        //需要随版本代码变更！！
        versionCode = 19;
    }
    public void checkUpgradeLater(){
        // The upgrade check runs on the fixed pool, so this can be called from any thread.
        ThreadManager.getInstance().executeFixed(this::checkAppUpgrade);
    }
}
