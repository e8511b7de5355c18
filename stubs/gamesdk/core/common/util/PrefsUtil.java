// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
package gamesdk.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import gamesdk.core.ad.api.AdSdk;

/**
 * Settings kept in the SharedPreferences of the context that AdSdk.init was given.
 */
public final class PrefsUtil {
    private static final PrefsUtil INSTANCE = new PrefsUtil();

    public static PrefsUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AdSdk.getContext().getSharedPreferences("gamesdk_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
