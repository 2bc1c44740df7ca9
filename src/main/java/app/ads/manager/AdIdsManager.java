package app.ads.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

public class AdIdsManager extends BaseAdManager {

    @SuppressLint("StaticFieldLeak")
    public static AdIdsManager instance;
    public static final int smallAdId = ViewIds.ad_small_id;
    public static final int fullAdId = ViewIds.ad_full_id;

    public AdIdsManager() {
        // The UI handler is tied to the main looper, so it works whichever thread builds the
        // manager.
        uiHandler = new BaseAdManager.UiHandler(Looper.getMainLooper());
        // Uses the calling thread's Looper, so the first getInstance call must come from a thread
        // that has one.
        handler = new Handler();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AdIdsManager getInstance() {
        if (instance == null) {
            instance = new AdIdsManager();
        }
        return instance;
    }
}
