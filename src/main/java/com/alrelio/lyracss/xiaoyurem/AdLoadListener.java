/*
 * Turns ad loader callbacks into values on the shared bonus status LiveData. postValue lets these
 * callbacks come from any thread, and of several posts made before delivery only the last arrives.
 * Shown, click and close events change nothing.
 */
package com.alrelio.lyracss.xiaoyurem;

import adsdk.AdEventListener;
import bonus.BonusViewModelHolder;

/**
 * The home bonus ad's loader events: a loaded ad posts 1 (show it) to the bonus status that the
 * main screen observes, a failed load posts -1 (nothing to show).
 */
public class AdLoadListener implements AdEventListener {

    @Override
    public void onAdLoaded() {
        BonusViewModelHolder.getInstance().getStatusLiveData().postValue(1);
    }

    @Override
    public void onAdLoadFailed() {
        BonusViewModelHolder.getInstance().getStatusLiveData().postValue(-1);
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClosed() {
    }
}
