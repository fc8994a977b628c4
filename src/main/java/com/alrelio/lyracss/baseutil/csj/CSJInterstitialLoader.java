/*
 * Loads full-screen video ads through the openadsdk API and keeps the latest loaded ad until it is
 * shown. load checks that the SDK is initialized. loadInterstitial then builds a slot from the ID
 * and load type and hands the request to a new InterstitialLoadListener. That listener stores the
 * returned ad, attaches interaction and download listeners, and forwards load results to an
 * AdEventListener. Its showAd shows the stored ad once and then drops it, and the interaction
 * listener forwards show, click and close events.
 */
package com.alrelio.lyracss.baseutil.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import adsdk.AdEventListener;
import adsdk.AdSdkManager;
import app.core.DebugLogger;

public class CSJInterstitialLoader {
    /**
     * Replaced on every loadInterstitial, so an ad held by an earlier listener is no longer
     * reachable through isAdReady or getAdListener.
     */
    public InterstitialLoadListener adListener;

    public InterstitialLoadListener getAdListener() {
        return adListener;
    }

    /**
     * The ad is ready only while the latest listener holds an ad that has not been shown yet; a
     * loader that made no request has none.
     */
    public boolean isAdReady() {
        return adListener != null && InterstitialLoadListener.getVideoAd(adListener) != null;
    }

    public void load(Activity activity,String slotID, AdEventListener callback, TTAdLoadType type){
        // When the SDK is not initialized nothing is requested and no callback fires.
        if (AdSdkManager.isInitialized()) {
            loadInterstitial(activity,slotID, callback, type);
        }
    }

    public final void loadInterstitial(Activity activity,String slotID,AdEventListener callback,
                                  TTAdLoadType type) {
        DebugLogger.getInstance().info("loadCSJInterAD","加载插屏:1");
        TTAdManager adManager = AdSdkManager.getAdManager();
        // A missing ad manager also returns without any callback.
        if(adManager==null){
            return;
        }
        TTAdNative adNative = adManager.createAdNative(activity);
        //AdSlot是用于配置广告参数的，比如广告位id，广告类型等。
        AdSlot adSlot = new AdSlot.Builder()
                //关联广告位id
                .setCodeId(slotID)
                //设置类型
                .setAdLoadType(type)
                //构建
                .build();
        DebugLogger.getInstance().info("loadCSJInterAD","加载新插屏:"+slotID);
        //加载广告
        adListener = new InterstitialLoadListener(callback, slotID);
        adNative.loadFullScreenVideoAd(adSlot, adListener);
    }

    public static class InterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener {
        public AdEventListener callback;
        public String slotID;
        public TTFullScreenVideoAd videoAd;

        public InterstitialLoadListener(AdEventListener callback, String slotID) {
            this.callback = callback;
            this.slotID = slotID;
        }

        public static TTFullScreenVideoAd getVideoAd(InterstitialLoadListener listener) {
            return listener.videoAd;
        }

        /**
         * Returns false when the activity or the ad is missing. Clearing the ad after showing it
         * means each loaded ad is shown at most once, and isAdReady stays false until the next
         * successful load.
         */
        public boolean showAd(Activity activity) {
            if (activity == null) {
                return false;
            }
            if (videoAd == null) {
                return false;
            }
            videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes");
            DebugLogger.getInstance().info("loadCSJInterAD", "CSJ插屏....调用展示！");
            videoAd = null;
            return true;
        }


        @Override
        public void onError(int code, String message) {
            String msg = String.format("新插屏onError:%s---%s", code, message);
            // The failure goes to the callback, and any stored ad is left as it was.
            callback.onAdLoadFailed();
            DebugLogger.getInstance().error("loadCSJInterAD",msg);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            // The ad is stored and its listeners are attached before onAdLoaded, so the callback
            // can show it right away. A null ad is only logged, and the callback hears nothing.
            if (ad != null) {
                videoAd = ad;
                videoAd.setFullScreenVideoAdInteractionListener(new InterstitialInteractionListener(callback));
                videoAd.setDownloadListener(new EmptyDownloadListener());
                String msg = String.format("NewInterID:%s", slotID);
                DebugLogger.getInstance().info("loadCSJInterAD",msg);
                callback.onAdLoaded();
            } else {
                DebugLogger.getInstance().error("loadCSJInterAD","加载非聚合新插屏onError:TTFullScreenVideoAd为空");
            }
        }


        @Override
        public void onFullScreenVideoCached() {
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // Only a null cached ad is reported, as a load failure; a non-null one needs no action
            // because onFullScreenVideoAdLoad has already stored it.
            if (ttFullScreenVideoAd == null) {
                DebugLogger.getInstance().error("loadCSJInterAD","加载非聚合新插屏onError:TTFullScreenVideoAd为空");
                callback.onAdLoadFailed();
            }
        }
    }

    /**
     * 监听并传递事件
     */
    public static class InterstitialInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        public AdEventListener callback;
        public InterstitialInteractionListener(AdEventListener callback) {
            this.callback = callback;
        }
        @Override
        public void onAdShow() {
            DebugLogger.getInstance().info("loadCSJInterAD","展示新插屏");
            callback.onAdShown();
        }

        @Override
        public void onAdVideoBarClick() {
            DebugLogger.getInstance().info("loadCSJInterAD","插全屏-onAdVideoBarClick");
            callback.onAdVideoBarClick();
        }

        @Override
        public void onAdClose() {
            DebugLogger.getInstance().info("loadCSJInterAD","插全屏-onAdClose");
            callback.onAdClosed();
        }

        /**
         * Completion and skip events are not forwarded to the callback.
         */
        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onSkippedVideo() {

        }
    }

    /**
     * 占位，听不听都行
     */
    public static class EmptyDownloadListener implements TTAppDownloadListener {

        public EmptyDownloadListener() {
        }

        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                     String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                     String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                     String appName) {
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }
    }
}
