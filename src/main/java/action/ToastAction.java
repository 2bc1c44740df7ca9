/*
 * Three shared instances of one empty Runnable, passed where a completion callback is required.
 */
package action;

/**
 * Runnables with nothing left to do: afterImageSet and afterWallpaperReload run when the "set
 * complete" message is dismissed, after an image is set or after the running live wallpaper
 * reloads; afterPageAd runs after the page interstitial.
 */
public final class ToastAction implements Runnable {
    public static final ToastAction afterImageSet = new ToastAction();
    public static final ToastAction afterWallpaperReload = new ToastAction();
    public static final ToastAction afterPageAd = new ToastAction();

    /**
     * Running any instance changes nothing, so each may run any number of times and in any order.
     */
    @Override
    public final void run() {
    }
}
