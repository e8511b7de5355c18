/*
 * Installs MultiDex before anything else, keeps a static instance, and starts the ad SDK at
 * process launch with itself as the SplashEndListener. The SDK's splash-end callback sets the
 * static splashEnded flag, which SplashActivity polls every 200 ms before it shows its splash ad.
 */
package com.dalnezo.start;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import gamesdk.core.AreaConfig;
import gamesdk.core.ad.api.AdConfig;
import gamesdk.core.ad.api.AdSdk;
import gamesdk.core.ad.api.SplashEndListener;

public class DalneZoApplication extends Application implements SplashEndListener {
    private static final String TAG = DalneZoApplication.class.getSimpleName();
    private static DalneZoApplication instance = null;
    public static boolean splashEnded = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext so that secondary dex files load before onCreate or any
        // other class needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        AdConfig.Builder configBuild = new AdConfig.Builder();
        configBuild.setDebug(false);
        configBuild.setEnabled(true);
        configBuild.setAppId("YOUR_APP_ID");
        configBuild.setAppKey("YOUR_APP_KEY");
        configBuild.setArea(AreaConfig.DEFAULT);
        AdConfig config = configBuild.build();
        AdSdk.init(this, config, this);
    }

    @Override
    public void onMiSplashEnd() {
        // Only set here and never cleared, so it stays true for the rest of the process.
        splashEnded = true;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
