// Stand-in for the Pangle (CSJ) ad SDK, not served by Maven Central: it never fills an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /** Error code reported for every load: no ad to fill. */
    public static final int NO_AD = 20001;
    private static TTAdManager manager;

    public static void init(Context context) {
        // This answers inside loadFullScreenVideoAd itself, ignoring the context and slot; the
        // real SDK answers later, after a network load.
        manager = ctx -> (slot, listener) -> listener.onError(NO_AD, "no ad");
    }

    public static boolean isInitSuccess() { return manager != null; }

    public static TTAdManager getAdManager() { return manager; }
}
