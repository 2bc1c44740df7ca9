// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (with the cover loading of the library's
// sample cover player), which no registry serves: a video renderer. This view shows the cover
// image and keeps the play state the video manager reports (normal, preparing, playing, paused,
// error); it decodes and draws no video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import app.ads.manager.AdManager;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final ImageView mThumbImageView;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected boolean mCache;
    protected boolean mLooping;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mPauseBeforePrepared;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbImageView = new ImageView(context);
        mThumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadCoverImage(String url, int res) {
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(res).into(mThumbImageView);
    }

    /**
     * Returns the app's AdManager instead of the library's GSYVideoManager singleton.
     */
    public GSYVideoViewBridge getGSYVideoManager() {
        AdManager.getInstance().initContext(getContext().getApplicationContext());
        return AdManager.getInstance();
    }

    /**
     * Ignores the title, which the library's player keeps and hands to its callbacks.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCurrentState = CURRENT_STATE_NORMAL;
        return !TextUtils.isEmpty(url);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        mCurrentState = CURRENT_STATE_PREPAREING;
        mPauseBeforePrepared = false;
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setListener(this);
        // Headers, cache path and extension are always null and speed always 1, where the library
        // passes the player's own settings.
        manager.prepare(mUrl, null, mLooping, 1f, mCache, null, null);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        getGSYVideoManager().start();
        mCurrentState = CURRENT_STATE_PLAYING;
        mThumbImageView.setVisibility(View.GONE);
        // Passes the play tag where the library passes the title.
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mPlayTag, this);
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    @Override
    public void onError(int what, int extra) {
        mCurrentState = CURRENT_STATE_ERROR;
        mThumbImageView.setVisibility(View.VISIBLE);
        // As in onPrepared, the play tag takes the title's place.
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mPlayTag, this);
    }
}
