/*
 * Lazily created singleton that marks a page's status LiveData as having no ad when the ad SDK has
 * not started.
 */
package utils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import adsdk.AdSdkManager;

/**
 * Records the ad status a page starts with: without an initialised ad SDK there is no ad (-1).
 */
public class AdHelper {

    private static AdHelper instance;

    public static synchronized AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public void record(Context context, MutableLiveData<Integer> status) {
        if (!AdSdkManager.isInitialized()) {
            // postValue may be called off the main thread. When the SDK is ready, nothing is
            // posted and the status keeps its value.
            status.postValue(-1);
        }
    }
}
