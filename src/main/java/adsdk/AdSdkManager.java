/*
 * Thin static front for TTAdSdk: init starts the SDK unless it already reports success, and the
 * other methods report its state or return its manager.
 */
package adsdk;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Starts the ad SDK once and hands out its manager. */
public class AdSdkManager {

    public static void init(Application app) {
        // Skipped once the SDK reports a successful start, so calling init again does no work.
        if (!TTAdSdk.isInitSuccess()) {
            TTAdSdk.init(app);
        }
    }

    /** Nothing is preloaded: full-screen ads are loaded on demand by CSJADBonus. */
    public static void loadAds() {
    }

    public static boolean isInitialized() {
        return TTAdSdk.isInitSuccess();
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
