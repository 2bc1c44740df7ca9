// Stand-in for GSYVideoPlayer's GSYVideoViewBridge, which no registry serves: the video manager as
// the player view sees it (the app's video managers extend GSYVideoBaseManager, which implements it).
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

/**
 * Only six of the library bridge's methods.
 */
public interface GSYVideoViewBridge {
    void setListener(GSYMediaPlayerListener listener);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension);

    void start();

    void pause();

    void stop();

    boolean isCacheFile();
}
