// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
// There is no ad network or sign-in server here: ads close at once and sign-in succeeds,
// unless a test has set an error.
package gamesdk.core.ad.api;

import android.app.Activity;
import android.content.Context;

import gamesdk.core.ad.config.SplashConfig;
import gamesdk.core.ad.config.listener.SplashListener;
import gamesdk.core.common.util.LogUtil;

public final class AdSdk {
    private static final String TAG = "AdSdk";
    private static Context context;
    private static int loginError;
    private static int splashError;

    private AdSdk() {
    }

    /**
     * Starts the SDK for this process; its own splash has nothing to show, so it ends at once.
     */
    public static void init(Context context, AdConfig config, SplashEndListener listener) {
        AdSdk.context = context;
        loginError = 0;
        splashError = 0;
        listener.onMiSplashEnd();
    }

    public static Context getContext() {
        return context;
    }

    public static void initAdSdk(Context context, AdConfig config, InitCallback callback) {
        callback.onSuccess();
    }

    public static void login(Activity activity, LoginCallback callback) {
        if (loginError != 0) {
            callback.onFailed(loginError, "login failed");
        } else {
            callback.onSuccess(new UserInfo());
        }
    }

    public static void showSplash(Activity activity, SplashConfig config, SplashListener listener) {
        if (splashError != 0) {
            listener.onError(splashError, "no splash ad");
        } else {
            listener.onShow();
            listener.onClose();
        }
    }

    public static void handleSplashError(Activity activity) {
        LogUtil.log(TAG, "handleSplashError");
    }

    /**
     * For tests only: the error code that the next logins fail with, 0 for none.
     */
    public static void setLoginError(int errorCode) {
        loginError = errorCode;
    }

    /**
     * For tests only: the error code that the next splash ads fail with, 0 for none.
     */
    public static void setSplashError(int errorCode) {
        splashError = errorCode;
    }
}
