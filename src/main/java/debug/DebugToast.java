package debug;

/**
 * Debug toasts for the ad flows; release builds show none.
 */
public final class DebugToast {
    public static final DebugToast INSTANCE = new DebugToast();

    private DebugToast() {
    }
}
