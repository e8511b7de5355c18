// Stand-in for the ad and sign-in SDK (gamesdk.core), which no reachable registry serves.
package gamesdk.core.ad.api;

/**
 * The signed-in user; the project reads nothing of it.
 */
public class UserInfo {
}
