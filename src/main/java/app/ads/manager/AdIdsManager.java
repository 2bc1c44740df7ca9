/*
 * Keeps one lazily created video-player manager with its media handler on the main looper, plus
 * ids for small and full ad views.
 */
package app.ads.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.R;

public class AdIdsManager extends GSYVideoBaseManager {

    @SuppressLint("StaticFieldLeak")
    public static AdIdsManager instance;
    public static final int smallAdId = R.id.ad_small_id;
    public static final int fullAdId = R.id.ad_full_id;

    public AdIdsManager() {
        mMediaHandler = new GSYVideoBaseManager.MediaHandler(Looper.getMainLooper());
        // Binds to the calling thread's looper, so the first call must run on a looper thread.
        mainThreadHandler = new Handler();
    }

    public static synchronized AdIdsManager getInstance() {
        if (instance == null) {
            instance = new AdIdsManager();
        }
        return instance;
    }
}
