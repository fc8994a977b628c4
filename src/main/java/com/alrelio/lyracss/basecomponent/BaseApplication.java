package com.alrelio.lyracss.basecomponent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.common.ActivityHolder;
import app.core.AppConfig;

/**
 * Base of the app's Application: the static context names the tree reads, the channel and its
 * flags, the version/guide counters, and the activity stack kept through lifecycle callbacks.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;
    public static Context appContext;
    public static Context mContext;
    public static Context context;
    /** Static form of the Google Play (China) channel flag, set with the channel id. */
    public static boolean isGplayCnChannel;

    protected int versionCode;
    public Boolean firstInstall = Boolean.FALSE;
    public int guideCount;
    private String channelId = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        bind();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bind();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { ActivityHolder.getInstance().addActivity(a, a.getClass()); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { ActivityHolder.getInstance().moveToTop(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { ActivityHolder.getInstance().removeActivity(a); }
        });
    }

    private void bind() {
        instance = this;
        appContext = this;
        mContext = this;
        context = this;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId == null ? "" : channelId;
        isGplayCnChannel = "gplay_cn".equalsIgnoreCase(this.channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannel(Context context) {
        return AppConfig.getInstance().getChannel(context);
    }

    private boolean isChannel(String name) {
        return name.equalsIgnoreCase(channelId);
    }

    public boolean isHuaweiChannel() { return isChannel("huawei"); }
    public boolean isOppoChannel() { return isChannel("oppo"); }
    public boolean isVivoChannel() { return isChannel("vivo"); }
    public boolean isXiaomiChannel() { return isChannel("xiaomi"); }
    public boolean isBaiduChannel() { return isChannel("baidu"); }
    public boolean isAlibabaChannel() { return isChannel("alibaba"); }
    public boolean isGplayCnChannel() { return isChannel("gplay_cn"); }
    public boolean isQihoo360Channel() { return isChannel("qihoo360") || isChannel("360"); }

    private SharedPreferences guidePrefs() {
        return getSharedPreferences("APP_GUIDE", MODE_PRIVATE);
    }

    /** Reads how many times the guide has been recorded. */
    public void loadGuideCount() {
        guideCount = guidePrefs().getInt("guideCount", 0);
    }

    /** Records one more showing of the named guide, counting on from the given count. */
    public void recordGuideShown(String name, int count) {
        guideCount = count + 1;
        guidePrefs().edit().putInt("guideCount", guideCount).putInt(name, guideCount).apply();
    }
}
