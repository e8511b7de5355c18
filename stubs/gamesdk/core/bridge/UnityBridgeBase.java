// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
// With no ad network here, each ad call only logs what it was asked.
package gamesdk.core.bridge;

import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import gamesdk.core.common.util.LogUtil;

public class UnityBridgeBase {
    private static final String TAG = "UnityBridgeBase";

    public void showToast(String text) {
        Toast.makeText(UnityPlayer.currentActivity, text, Toast.LENGTH_SHORT).show();
    }

    public void showBannerAd(String position) {
        LogUtil.log(TAG, "showBannerAd " + position);
    }

    public void closeBannerAd() {
        LogUtil.log(TAG, "closeBannerAd");
    }

    public void showInterstitialAd(int id) {
        LogUtil.log(TAG, "showInterstitialAd " + id);
    }

    public void showRewardVideoAd(int id) {
        LogUtil.log(TAG, "showRewardVideoAd " + id);
    }

    public void quit() {
        UnityPlayer.currentActivity.finish();
    }
}
