// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
package gamesdk.core;

public enum AreaConfig {
    DEFAULT
}
