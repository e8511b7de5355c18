// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
package gamesdk.core.ad.config.listener;

public interface SplashListener {
    void onClose();

    void onClick();

    void onError(int errorCode, String message);

    void onShow();
}
