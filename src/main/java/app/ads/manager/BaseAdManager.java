package app.ads.manager;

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

/**
 * The video manager behind the player views: one video at a time. Prepare and release go through
 * uiHandler; what the player view hears is posted on handler.
 */
public abstract class BaseAdManager implements GSYVideoViewBridge {
    public static final int HANDLER_PREPARE = 0;
    public static final int HANDLER_RELEASE = 2;

    public UiHandler uiHandler;
    public Handler handler;
    public Context context;
    public GSYMediaPlayerListener listener;
    public String url;
    public boolean looping;
    public boolean needMute;
    public boolean cacheFile;
    public boolean playing;

    public class UiHandler extends Handler {
        public UiHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_PREPARE: {
                    String prepared = (String) msg.obj;
                    url = prepared;
                    playing = false;
                    final GSYMediaPlayerListener target = listener;
                    if (target == null) return;
                    handler.post(() -> {
                        if (TextUtils.isEmpty(prepared)) {
                            target.onError(-1, 0);
                        } else {
                            target.onPrepared();
                        }
                    });
                    return;
                }
                case HANDLER_RELEASE:
                    url = null;
                    playing = false;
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

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        looping = loop;
        // A cached video is one the cache already holds under its generated name.
        cacheFile = cache && context != null && !TextUtils.isEmpty(url)
                && new File(context.getCacheDir(), UrlFileNameGenerator.instance.fileNameFor(url)).exists();
        Message msg = uiHandler.obtainMessage(HANDLER_PREPARE, url);
        uiHandler.sendMessage(msg);
    }

    @Override
    public void start() {
        if (url != null) playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isCacheFile() {
        return cacheFile;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void releaseMediaPlayer() {
        uiHandler.sendEmptyMessage(HANDLER_RELEASE);
    }
}
