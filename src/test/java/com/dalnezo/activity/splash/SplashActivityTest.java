/*
 * Drives the launch path under Robolectric: the launcher intent opens SplashActivity, a protocol
 * dialog gates the first run, and timed steps then record the splash end and start
 * UnityPlayerActivity. Delays are checked by moving the main looper's clock with idle, pinned one
 * millisecond early and exactly on time. Sign-in and splash-ad outcomes are chosen through AdSdk's
 * error setters, and results are read from the gamesdk_prefs file that PrefsUtil writes.
 */
package com.dalnezo.activity.splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalnezo.start.DalneZoApplication;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.yzy.jdhcr.mi.R;

import gamesdk.core.ad.api.AdSdk;
import gamesdk.core.common.util.PrefsUtil;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String AGREED = "is_agree_protocol";
    /**
     * Key whose presence shows the splash end was recorded; only its existence is checked, never
     * its value.
     */
    private static final String CLOSED = "splash_close_time_millis";

    @Test
    public void processStartStartsTheSdk() {
        // splashEnded is cleared first, so the assertion passes only if onCreate sets it again.
        DalneZoApplication app = (DalneZoApplication) RuntimeEnvironment.getApplication();
        DalneZoApplication.splashEnded = false;
        app.onCreate();
        assertTrue(DalneZoApplication.splashEnded);
    }

    @Test
    public void launchFlowReachesTheGame() {
        Intent launcher = launcher();
        // The package's launch intent must resolve to SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // setup() runs create, start and resume; the dialog must already show and not be
        // cancelable, so back or an outside touch cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.dialog_yes).performClick();
        assertTrue(PrefsUtil.getInstance().getBoolean(AGREED, false));
        assertFalse(dialog.isShowing());
        // After agreeing, the splash end is stored at 200 ms (absent at 199) and the game starts
        // at 300 ms (nothing at 199+1+99 = 299).
        idle(199);
        assertFalse(prefs().contains(CLOSED));
        idle(1);
        assertTrue(prefs().contains(CLOSED));
        idle(99);
        // getNextStartedActivity removes what it returns, so null means nothing started yet and
        // the later check still sees the start.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        Activity game = assertGameStarted(splash);
        assertTrue(content(game) instanceof UnityPlayer);
    }

    @Test
    public void declineFinishesAndAgreementSkipsTheDialog() {
        SplashActivity declined = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertTrue(declined.isFinishing());
        // With default true, false can only come from a stored answer, so declining writes false
        // rather than leaving the key unset.
        assertFalse(PrefsUtil.getInstance().getBoolean(AGREED, true));

        PrefsUtil.getInstance().putBoolean(AGREED, true);
        SplashActivity agreed = launch();
        // The latest dialog is still the earlier one, so with the agreement stored the second
        // launch shows none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        idle(300);
        assertGameStarted(agreed);
    }

    @Test
    public void dialogLinksOpenTheAgreementAndThePolicy() {
        SplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // text5 must open a page loading the user agreement URL, text7 one loading the privacy
        // policy URL.
        assertEquals(splash.getString(R.string.user_agreement_url), openedPage(splash, dialog.findViewById(R.id.text5)));
        assertEquals(splash.getString(R.string.privacy_policy_url), openedPage(splash, dialog.findViewById(R.id.text7)));
    }

    @Test
    public void loginFailures() {
        PrefsUtil.getInstance().putBoolean(AGREED, true);
        // Login code -5 still takes the normal timing: splash end at 200 ms, game at 300 ms.
        AdSdk.setLoginError(-5);
        SplashActivity other = launch();
        idle(200);
        assertTrue(prefs().contains(CLOSED));
        idle(100);
        assertGameStarted(other);

        // commit writes at once, so the later absence check sees only the -102 run.
        prefs().edit().remove(CLOSED).commit();
        AdSdk.setLoginError(-102);
        // Created only: the later start-up steps move the clock on.
        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class, launcher()).create().get();
        // With -102 the game starts only at 2500 ms (nothing at 2499) and the splash end is never
        // stored.
        idle(2499);
        assertNull(shadowOf(skipped).getNextStartedActivity());
        idle(1);
        assertGameStarted(skipped);
        assertFalse(prefs().contains(CLOSED));

        AdSdk.setLoginError(-12);
        ActivityController<SplashActivity> ended = Robolectric.buildActivity(SplashActivity.class, launcher());
        // Code -12 ends the process; this security manager turns System.exit into a catchable
        // SecurityException, and its empty checkPermission lets every other check pass, including
        // restoring the old manager.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ended.create();
            // fail throws an AssertionError, which the catch does not take, so a missing exit
            // fails the test.
            fail("the process did not end");
        } catch (SecurityException expected) {
            assertTrue(ended.get().isFinishing());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void splashAdErrorAndUnendedSdkSplash() {
        PrefsUtil.getInstance().putBoolean(AGREED, true);
        AdSdk.setSplashError(-7);
        SplashActivity failed = launch();
        idle(200);
        // On a splash-ad error the code and message from AdSdk.showSplash are logged under the
        // SplashActivity tag, and no splash end is stored.
        assertEquals("errCode=-7, errMsg=no splash ad", ShadowLog.getLogsForTag("SplashActivity").get(0).msg);
        assertFalse(prefs().contains(CLOSED));
        idle(100);
        assertGameStarted(failed);

        // With the SDK splash not ended, nothing starts even after 5000 ms; setting the flag lets
        // the game start 300 ms later, so the start waits on the flag. The splash error set above
        // still applies.
        DalneZoApplication.splashEnded = false;
        SplashActivity waiting = launch();
        idle(5000);
        assertNull(shadowOf(waiting).getNextStartedActivity());
        DalneZoApplication.splashEnded = true;
        idle(300);
        assertGameStarted(waiting);
    }

    @Test
    public void resumeBackPermissionsAndDestroy() {
        ActivityController<SplashActivity> resumed = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        SplashActivity splash = resumed.get();
        // Back is consumed and does not finish the splash while the dialog shows.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        // Pausing and resuming with the dialog open starts the game at once, with no answer and no
        // clock movement.
        resumed.pause().resume();
        assertGameStarted(splash);

        SplashActivity asked = launch();
        // A denied result for request code 1024 starts the game at 2500 ms (nothing at 2499).
        asked.onRequestPermissionsResult(1024, new String[0], new int[] {PackageManager.PERMISSION_DENIED});
        idle(2499);
        assertNull(shadowOf(asked).getNextStartedActivity());
        idle(1);
        assertGameStarted(asked);

        ActivityController<SplashActivity> destroyed = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // After an empty result array and destroy, the dialog is dismissed and nothing starts
        // within the 2500 ms the denied case needed.
        destroyed.get().onRequestPermissionsResult(1024, new String[0], new int[0]);
        destroyed.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        idle(2500);
        assertNull(shadowOf(destroyed.get()).getNextStartedActivity());
    }

    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.yzy.jdhcr.mi");
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
    }

    private static SharedPreferences prefs() {
        // The file and mode (0 is MODE_PRIVATE) PrefsUtil uses, opened directly so keys can be
        // checked or removed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("gamesdk_prefs", 0);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock on by millis and runs each task that falls due, so delays
        // need no real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts what the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // Builds the activity class named in the intent, with that intent, so its onCreate
            // sees the extras.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity assertGameStarted(SplashActivity splash) {
        // Removes the next started intent; it must name UnityPlayerActivity and the splash must be
        // finishing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return start(next);
    }

    private static String openedPage(SplashActivity splash, View link) {
        link.performClick();
        // The page's content view is cast to WebView, so the opened activity must show one.
        return shadowOf((WebView) content(start(shadowOf(splash).getNextStartedActivity()))).getLastLoadedUrl();
    }
}
