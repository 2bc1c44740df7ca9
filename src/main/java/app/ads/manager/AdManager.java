/*
 * Provides one lazily created video-player manager whose media handler runs on the main looper,
 * with ids naming small and full player views.
 */
package app.ads.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.R;

public class AdManager extends GSYVideoBaseManager {

    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;
    public static final int smallId = R.id.small_id;
    public static final int fullId = R.id.full_id;

    public AdManager() {
        mMediaHandler = new GSYVideoBaseManager.MediaHandler(Looper.getMainLooper());
        mainThreadHandler = new Handler();
    }

    /**
     * Synchronized, so racing first callers still get the same instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
