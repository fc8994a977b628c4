/*
 * Checks the bonus-ad gate when the ad SDK is initialised under Robolectric but no ad is ever
 * filled. Loading reports a single failure and leaves the ad unloaded. With ads enabled, a show
 * attempt after the status observer fires sends no further event. It sets the shared bonus status
 * LiveData to -1 instead.
 */
package com.alrelio.lyracss.baseutil.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alrelio.lyracss.basecomponent.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import adsdk.AdEventListener;
import adsdk.AdSdkManager;
import bonus.BonusViewModelHolder;
import flags.AdFlags;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AdsGateTest {

    @Test
    public void bonusAdIsRequestedButNeverFilledSoNothingShows() {
        // A loader that was never asked to load reports no ready ad.
        assertFalse("a loader that sent no request has no ad", new CSJInterstitialLoader().isAdReady());
        AdSdkManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        CSJADBonus bonus = new CSJADBonus();
        // The failure is already in the list right after loadBonusAd returns, with no looper step
        // in between.
        bonus.loadBonusAd(activity, new AdEventListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdLoadFailed() { events.add("failed"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdVideoBarClick() { }
            @Override public void onAdClosed() { }
        });
        assertEquals(List.of("failed"), events);
        assertFalse(bonus.isLoaded());

        // The flag enables the show path. It lives in a singleton, so the test sets it back to
        // false at the end.
        AdFlags.getInstance().enabled = true;
        // The status is cleared first, so the -1 checked below can only come from this show
        // attempt.
        BonusViewModelHolder.getInstance().getStatusLiveData().setValue(null);
        // The observer from createObserver is fed 1 directly, without being attached to any
        // LiveData.
        bonus.createObserver(activity).onChanged(1);
        bonus.showAd(activity);
        ShadowLooper.idleMainLooper();
        // The only event is still the failure from loading, so nothing was shown.
        assertEquals(List.of("failed"), events);
        assertEquals(Integer.valueOf(-1), BonusViewModelHolder.getInstance().getStatusLiveData().getValue());
        AdFlags.getInstance().enabled = false;
    }
}
