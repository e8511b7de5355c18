/*
 * Checks how reportSoftInputStr's arguments reach the player's package-private fields, readable
 * because the test shares the package.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dalnezo.unitybridge.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftInputTest {

    @Test
    public void keyboardResultReachesTheEngine() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityPlayer player = (UnityPlayer) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);

        // The test runs on the main thread, so runOnUiThread runs the task at once and the fields
        // are set without idling.
        player.reportSoftInputStr("ignored", 0, true);
        // Cancelling sets only the cancel flag: no text, not closed.
        assertTrue(player.softInputCanceled);
        assertNull(player.inputString);
        assertFalse(player.softInputClosed);

        player.reportSoftInputStr("hero", 1, false);
        assertEquals("hero", player.inputString);
        assertTrue(player.softInputClosed);

        // A null text leaves the earlier string in place.
        player.reportSoftInputStr(null, 0, false);
        assertEquals("hero", player.inputString);
    }
}
