// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
package gamesdk.core.ad.api;

public interface LoginCallback {
    void onSuccess(UserInfo userInfo);

    void onFailed(int errorCode, String message);
}
