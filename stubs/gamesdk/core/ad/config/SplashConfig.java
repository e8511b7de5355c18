// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
package gamesdk.core.ad.config;

import java.util.List;

/**
 * There is no ad network here to read the settings, so the builder keeps none.
 */
public class SplashConfig {
    public static class Builder {
        public Builder setMode(int mode) {
            return this;
        }

        public Builder setTimeout(long timeout) {
            return this;
        }

        public Builder setIcon(int icon) {
            return this;
        }

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setBlockIds(List<String> blockIds) {
            return this;
        }

        public SplashConfig build() {
            return new SplashConfig();
        }
    }
}
