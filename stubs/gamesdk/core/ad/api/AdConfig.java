// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
package gamesdk.core.ad.api;

import gamesdk.core.AreaConfig;

/**
 * There is no ad network here to read the settings, so the builder keeps none.
 */
public class AdConfig {
    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setArea(AreaConfig area) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
