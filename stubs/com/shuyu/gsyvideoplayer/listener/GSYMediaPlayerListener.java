// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener, which no registry serves: how the video
// manager reports to the player view.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only two callbacks, unlike the library's listener.
 */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onError(int what, int extra);
}
