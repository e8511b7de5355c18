// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
package gamesdk.core.ad.config;

public class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();
    private int gatherMode = 0;

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public int getGatherMode() {
        return gatherMode;
    }

    /**
     * For tests only: there is no ad server here to send a gather mode.
     */
    public void setGatherMode(int gatherMode) {
        this.gatherMode = gatherMode;
    }
}
