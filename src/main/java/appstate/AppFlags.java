/*
 * One process-wide static flag; it starts false, and nothing here sets or resets it.
 */
package appstate;

/**
 * App-wide flags. adsDisabled is true once an interstitial failed to load.
 */
public final class AppFlags {
    public static boolean adsDisabled;

    private AppFlags() {
    }
}
