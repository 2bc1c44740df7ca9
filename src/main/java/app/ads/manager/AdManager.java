package app.ads.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

public class AdManager extends BaseAdManager {

    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;
    /**
     * Same layout as AdIdsManager, but using the small_id and full_id view IDs.
     */
    public static final int smallAdId = ViewIds.small_id;
    public static final int fullAdId = ViewIds.full_id;

    public AdManager() {
        uiHandler = new BaseAdManager.UiHandler(Looper.getMainLooper());
        // Bound to the constructing thread's Looper, and fails on a thread without one.
        handler = new Handler();
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
