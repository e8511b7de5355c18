/*
 * Maps the game's bridge calls onto ad helpers inherited from UnityBridgeBase. Many entry points
 * share a few helpers: banner calls always show at "BOTTOM" whatever direction is passed, and
 * interstitial, full-video and native-interstitial calls pass direction through to
 * showInterstitialAd. Several methods have empty bodies or return constants.
 */
package com.dalnezo.unitybridge;

import gamesdk.core.ad.config.AdSettings;
import gamesdk.core.bridge.UnityBridgeBase;

class UnityPlayerCall extends UnityBridgeBase {

    public void buy(String s) {

    }

    public void showToastAd(String text) {
        showToast(text);
    }

    public void callBanner(int direction) {
        showBannerAd("BOTTOM");
    }

    public void closeBanner(int direction) {
        closeBannerAd();
    }

    public void callInster(int direction) {
        showInterstitialAd(direction);
    }

    public void ShowChannelAds() {

    }

    public boolean isJz() {
        return true;
    }

    public void showBanner(int direction) {
        showBannerAd("BOTTOM");
    }

    public void showMultipleNativeInterstitialAd(int direction) {
        showInterstitialAd(direction);
    }

    public void ShowTips(String s) {

    }

    public boolean isGather() {
        // True only when the ad settings report gather mode 1.
        return AdSettings.getInstance().getGatherMode() == 1;
    }

    public void showAd(int adType, String adMessage) {
        // Type 0 shows a bottom banner, types 2 and 3 show an interstitial with direction 1, and
        // type 1 or any other value does nothing; adMessage is not read.
        switch (adType) {
            case 0: showBannerAd("BOTTOM"); break;
            case 1: break;
            case 2:
            case 3: showInterstitialAd(1); break;
            default: break;
        }
    }

    public void showFullVideo(int direction) {
        showInterstitialAd(direction);
    }

    public int getJinKeControlNumber() {
        return 0;
    }

    public void showNativeBanner(int direction) {
        showBannerAd("BOTTOM");
    }

    public void closeNativeBanner(int direction) {
        closeBannerAd();
    }

    public void showNativeInterstitialAd(int direction) {
        showInterstitialAd(direction);
    }

    public void showRewardVideo(int direction) {
        showRewardVideoAd(direction);
    }

    public void onQuitGame() {
        quit();
    }

    public void showSplashAd(int type) {

    }
}
