package action;

/**
 * Runnables run when a message is dismissed: d after an image is set, e after the running live
 * wallpaper reloads, g after the page interstitial. None has anything left to do.
 */
public final class ToastAction implements Runnable {
    public static final ToastAction d = new ToastAction();
    public static final ToastAction e = new ToastAction();
    public static final ToastAction g = new ToastAction();

    @Override
    public final void run() {
    }
}
