/*
 * Holds app-wide configuration in one lazily built instance: ad slot ids set by the constructor,
 * the package's manifest metadata and channel, boolean preferences, and two live status values
 * that start at -1. The first getInstance call stores the base application and opens the
 * "APP_PREFERENCES" file in the static fields app and prefs before constructing the instance, and
 * the metadata, preference and channel-check methods read those fields. The privacy flag, the
 * recommend flag and the channel are cached in fields after the first read, and the matching
 * setters update the cache and then write the preference with apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alrelio.lyracss.basecomponent.BaseApplication;
import com.alrelio.lyracss.baseutil.SafeMutableLiveData;

import util.StringUtils;

/**
 * Configuration holder: ad slot IDs, channel information,
 * shared preferences access and application metadata.
 */
public class AppConfig {

    public static AppConfig instance;
    /**
     * Set only by getInstance, so every method that reads or writes preferences needs getInstance
     * to have run first.
     */
    public static SharedPreferences prefs;
    public static BaseApplication app;

    /** Application metadata info. */
    public ApplicationInfo appInfo;

    /** Cached channel name. */
    public String channel;

    /** Ad slot IDs. */
    public String adIdPrimary;
    public String adIdNative;
    public String adIdSplash;
    public String adIdInterstitial;
    public String adIdReward;
    public String adIdFeed;
    public String adIdFeedAlt;
    public String adIdExpress;
    public String adIdExpressAlt;
    public String adIdNotify;
    public String adIdBannerA;
    public String adIdBannerB;
    public String adIdVideo;
    public String adIdDraw;
    public String adIdSecond;
    public String adIdPreload;
    public String adIdFullscreen;
    public String adIdSplashAlt;
    public String adIdSplashBackup;

    /** Meta data value cache, and the key it holds the value of. */
    public String metaValueCache;
    public String metaKeyCache;

    /** Flag values. */
    public Boolean privacyAgreed;
    public Boolean ifRecommend;

    /** Status values, -1 until set. */
    public SafeMutableLiveData<Integer> statusLive;
    public SafeMutableLiveData<Integer> bannerStatusLive;

    /** Further slot IDs, empty by default. */
    public String pendingA;
    public String pendingB;

    /**
     * Instances are normally obtained via getInstance().
     */
    public AppConfig() {
        statusLive = new SafeMutableLiveData<>(-1);
        bannerStatusLive = new SafeMutableLiveData<>(-1);
        adIdPrimary = "YOUR_AD_ID_PRIMARY";
        adIdNative = "YOUR_AD_ID_NATIVE";
        adIdSplash = "YOUR_AD_ID_SPLASH";
        adIdInterstitial = "YOUR_AD_ID_INTERSTITIAL";
        adIdReward = "YOUR_AD_ID_REWARD";
        adIdFeed = "YOUR_AD_ID_FEED";
        adIdFeedAlt = "YOUR_AD_ID_FEED_ALT";
        adIdExpress = "YOUR_AD_ID_EXPRESS";
        adIdExpressAlt = "YOUR_AD_ID_EXPRESS_ALT";
        adIdNotify = "YOUR_AD_ID_NOTIFY";
        adIdBannerA = "YOUR_AD_ID_BANNER_A";
        adIdBannerB = "YOUR_AD_ID_BANNER_B";
        adIdVideo = "YOUR_AD_ID_VIDEO";
        adIdDraw = "YOUR_AD_ID_DRAW";
        adIdSecond = "YOUR_AD_ID_SECOND";
        adIdPreload = "YOUR_AD_ID_PRELOAD";
        adIdFullscreen = "YOUR_AD_ID_FULLSCREEN";
        adIdSplashAlt = "YOUR_AD_ID_SPLASH_ALT";
        adIdSplashBackup = "YOUR_AD_ID_SPLASH_BACKUP";
        pendingA = "";
        pendingB = "";
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            // Only the first call stores the application and the preference file; later calls
            // return the same instance without touching them.
            app = BaseApplication.instance;
            prefs = app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
            instance = new AppConfig();
        }
        return instance;
    }

    public ApplicationInfo getApplicationInfo() {
        // Locks on the shared instance, so concurrent first calls query the package manager once;
        // if the package is not found, appInfo stays null and the next call tries again.
        synchronized (AppConfig.getInstance()) {
            if (appInfo == null) {
                try {
                    appInfo = app.getPackageManager().getApplicationInfo(
                            app.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return appInfo;
    }

    public String getChannel(Context context) {
        if (channel == null) {
            // The context argument is not used by resolveChannel; the value of getChannelId is
            // cached here, so a later change to it is not seen by this method.
            channel = resolveChannel(context, BaseApplication.instance.getChannelId());
        }
        return channel;
    }

    public String getMetaData(String key) {
        // Only the last key's value is cached. Another key, or an empty result, is looked up again.
        if (StringUtils.isEmpty(metaValueCache) || !TextUtils.equals(key, metaKeyCache)) {
            // With no application or an empty key, the cache is left as it is and an empty string
            // is returned.
            if (app == null || TextUtils.isEmpty(key)) {
                return "";
            }
            // Reset before the lookup so that a failed lookup never returns the previous key's
            // value.
            metaValueCache = "";
            metaKeyCache = key;
            if (app.getPackageManager() != null) {
                ApplicationInfo info = getApplicationInfo();
                if (info != null && info.metaData != null) {
                    // Bundle.getString returns null when the key is absent or not a string; the
                    // check below turns that into an empty string, so callers never receive null.
                    metaValueCache = info.metaData.getString(key);
                }
            } else {
                metaValueCache = "";
            }
            if (metaValueCache == null) {
                metaValueCache = "";
            }
        }
        return metaValueCache;
    }

    public boolean getBoolPref(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolPrefDefaultTrue(String key) {
        return prefs.getBoolean(key, true);
    }

    public String getAdIdMain() {
        return "YOUR_AD_ID_MAIN";
    }

    public String getAdIdReward() {
        return adIdReward;
    }

    public String getAdIdSecond() {
        return adIdSecond;
    }

    public Boolean getIfRecommend() {
        // An absent preference counts as true; the result is cached, so changes to the preference
        // made other than through setIfRecommend are not seen.
        if (ifRecommend == null) {
            ifRecommend = getBoolPrefDefaultTrue("setIfRecommend");
        }
        return ifRecommend;
    }

    public SafeMutableLiveData<Integer> getStatusLive() {
        return statusLive;
    }

    public SafeMutableLiveData<Integer> getBannerStatusLive() {
        return bannerStatusLive;
    }

    public boolean isHuawei() {
        // Resolves the channel on every call instead of using the value cached by getChannel, then
        // compares it case-insensitively with a fixed name.
        String ch = resolveChannel(app, BaseApplication.instance.getChannelId());
        return ch.equalsIgnoreCase("huawei");
    }

    public boolean isXiaomi() {
        // Takes the channel from manifest metadata, not from getChannelId, and goes through the
        // last-key metadata cache.
        String ch = getMetaData("BaiduMobAd_CHANNEL");
        return ch.equalsIgnoreCase("xiaomi");
    }

    public boolean isAgreePrivacy() {
        // Defaults to false when the preference was never written; cached after the first read.
        if (privacyAgreed == null) {
            privacyAgreed = getBoolPref("isAgreePrivacy");
        }
        return privacyAgreed;
    }

    public void putBoolPref(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setAgreePrivacy(boolean agreed) {
        // The cache is updated before the write, so isAgreePrivacy returns the new value at once
        // even though apply writes to disk asynchronously.
        privacyAgreed = agreed;
        putBoolPref("isAgreePrivacy", agreed);
    }

    public void setIfRecommend(Boolean value) {
        ifRecommend = value;
        putBoolPref("setIfRecommend", value);
    }

    /**
     * Returns the given channel id unchanged.
     */
    public String resolveChannel(Context context, String channelId) {
        return channelId;
    }
}
