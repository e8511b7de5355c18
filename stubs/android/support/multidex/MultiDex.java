// Stand-in for the support library's MultiDex, which no reachable registry serves.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    /**
     * Nothing to install: the VM that runs this build loads every class itself.
     */
    public static void install(Context context) {
    }
}
