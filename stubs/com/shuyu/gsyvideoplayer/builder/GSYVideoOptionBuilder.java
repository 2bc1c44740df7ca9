// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder, which no registry serves: collects the play
// options and applies them to a player view.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Keeps only five options, and build passes an empty title, where the library's builder holds many
 * more settings.
 */
public class GSYVideoOptionBuilder {
    protected String mUrl;
    protected boolean mLooping;
    protected String mPlayTag = "";
    protected boolean mCacheWithPlay;
    protected int mPlayPosition = -22;

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        mLooping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        mPlayTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setPlayTag(mPlayTag);
        player.setPlayPosition(mPlayPosition);
        player.setLooping(mLooping);
        player.setUp(mUrl, mCacheWithPlay, "");
    }
}
