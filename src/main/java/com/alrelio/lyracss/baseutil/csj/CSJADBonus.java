/*
 * Wraps one interstitial loader together with the event listener it reports to. loadBonusAd stores
 * the listener and loads the main ad ID. Each loadAd call that passes both checks replaces the
 * loader with a new one, and showAd shows an ad only when that loader reports one ready.
 * createObserver returns a BonusAdObserver, which calls showAd when a matching status arrives.
 */
package com.alrelio.lyracss.baseutil.csj;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.TTAdLoadType;

import java.util.Objects;

import adconfig.ConfigManager;
import adsdk.AdEventListener;
import app.core.AppConfig;

public class CSJADBonus {
    public AdEventListener listener = null;
    /**
     * Assigned only by a loadAd call that gets past the no-ads and null-activity checks.
     */
    public CSJInterstitialLoader loader;

    public abstract class ADObserver implements Observer<Integer> {
    }

    public ADObserver createObserver(Activity activity) {
        return new BonusAdObserver(this);
    }

    public boolean isLoaded() {
        return loader.isAdReady();
    }

    public void loadAd(Activity activity, String id, TTAdLoadType type) {
        if (ConfigManager.getInstance().isNoAds()) {
            return;
        }
        if (Objects.isNull(activity)) {
            return;
        }
        loader = new CSJInterstitialLoader();
        loader.load(activity, id, listener, type);

    }


    public void loadAdWithListener(Activity activity, String id, AdEventListener l) {
        // The listener is stored before loading because loadAd passes the field, not a parameter,
        // to the loader.
        listener = l;
        loadAd(activity, id, TTAdLoadType.LOAD);
    }

    public void loadBonusAd(Activity activity, AdEventListener l) {
        loadAdWithListener(activity, AppConfig.getInstance().getAdIdMain(), l);
    }

    public void showAd(Activity activity) {
        if (isLoaded()) {
            loader.getAdListener().showAd(activity);
        }
    }
}
