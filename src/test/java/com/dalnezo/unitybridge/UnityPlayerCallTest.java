/*
 * Checks that UnityPlayerCall's script-facing methods reach UnityBridgeBase, through the ad calls
 * logged under its tag, the latest toast, isGather against AdSettings gather modes, and quitting.
 */
package com.dalnezo.unitybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gamesdk.core.ad.config.AdSettings;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerCallTest {

    @Test
    public void scriptCallsReachTheAdSdk() {
        // Setting up the game builds a UnityPlayer, which stores this activity in currentActivity;
        // the toast and quit act on it.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityPlayerCall call = new UnityPlayerCall();

        call.callBanner(1);
        call.showBanner(2);
        call.showNativeBanner(3);
        call.closeBanner(1);
        call.closeNativeBanner(2);
        call.callInster(4);
        call.showMultipleNativeInterstitialAd(5);
        call.showNativeInterstitialAd(6);
        call.showFullVideo(7);
        call.showRewardVideo(8);
        // The five showAd types add three entries in all (the last three expected), so two of them
        // log nothing under this tag.
        for (int adType = 0; adType <= 4; adType++) {
            call.showAd(adType, "message");
        }
        assertEquals(Arrays.asList("showBannerAd BOTTOM", "showBannerAd BOTTOM", "showBannerAd BOTTOM",
                "closeBannerAd", "closeBannerAd", "showInterstitialAd 4", "showInterstitialAd 5",
                "showInterstitialAd 6", "showInterstitialAd 7", "showRewardVideoAd 8",
                "showBannerAd BOTTOM", "showInterstitialAd 1", "showInterstitialAd 1"),
                ShadowLog.getLogsForTag("UnityBridgeBase").stream().map(log -> log.msg).collect(Collectors.toList()));

        call.showToastAd("reward ready");
        assertEquals("reward ready", ShadowToast.getTextOfLatestToast());

        assertFalse(call.isGather());
        AdSettings.getInstance().setGatherMode(1);
        // Among the modes tried only 1 makes isGather true; 0 and 2 give false.
        assertTrue(call.isGather());
        AdSettings.getInstance().setGatherMode(2);
        assertFalse(call.isGather());

        call.onQuitGame();
        // quit finishes currentActivity, the game set up above.
        assertTrue(game.isFinishing());
    }
}
