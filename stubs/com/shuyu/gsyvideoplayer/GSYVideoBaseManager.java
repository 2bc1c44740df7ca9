// Stand-in for GSYVideoPlayer's GSYVideoBaseManager, which no registry serves: the video manager
// behind the player views, one video at a time. It plays nothing; prepare reports prepared (or an
// error for an empty url) and tells whether the cache already holds the video. Prepare and release
// go through mMediaHandler; what the player view hears is posted on mainThreadHandler.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.Map;

import app.settings.UrlFileNameGenerator;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    public static final int HANDLER_PREPARE = 0;
    public static final int HANDLER_RELEASE = 2;

    public MediaHandler mMediaHandler;
    public Handler mainThreadHandler;
    public Context context;
    public GSYMediaPlayerListener listener;
    public boolean cacheFile;

    public class MediaHandler extends Handler {
        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_PREPARE: {
                    String url = (String) msg.obj;
                    final GSYMediaPlayerListener target = listener;
                    if (target == null) return;
                    mainThreadHandler.post(() -> {
                        if (TextUtils.isEmpty(url)) {
                            target.onError(-1, 0);
                        } else {
                            target.onPrepared();
                        }
                    });
                    return;
                }
                case HANDLER_RELEASE:
                    cacheFile = false;
                    listener = null;
                    return;
                default:
            }
        }
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        // A cached video is one the cache already holds under its generated name.
        cacheFile = cache && context != null && !TextUtils.isEmpty(url)
                && new File(context.getCacheDir(), UrlFileNameGenerator.instance.generate(url)).exists();
        Message msg = mMediaHandler.obtainMessage(HANDLER_PREPARE, url);
        mMediaHandler.sendMessage(msg);
    }

    /**
     * Empty, as are pause, stop and setNeedMute; the library's manager passes these calls on to
     * its player.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isCacheFile() {
        return cacheFile;
    }

    public void setNeedMute(boolean needMute) {
    }

    public void releaseMediaPlayer() {
        mMediaHandler.sendEmptyMessage(HANDLER_RELEASE);
    }
}
