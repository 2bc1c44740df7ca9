// Stand-in for GSYVideoPlayer's VideoAllCallBack, which no registry serves: the player view's
// callbacks to the app.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only two of the library's callbacks.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
