// Stand-in for GSYVideoPlayer's GSYSampleCallBack, which no registry serves: VideoAllCallBack with
// empty methods.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Empty like the library's, but covers only two callbacks.
 */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
