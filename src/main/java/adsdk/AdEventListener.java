/*
 * One callback per stage of a full-screen ad, from load through display, click and close.
 */
package adsdk;

/** Events of a full-screen ad, as reported by the ad loaders. */
public interface AdEventListener {
    void onAdLoaded();

    void onAdLoadFailed();

    void onAdShown();

    void onAdVideoBarClick();

    void onAdClosed();
}
