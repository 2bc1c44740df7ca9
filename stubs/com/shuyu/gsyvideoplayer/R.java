// Stand-in for GSYVideoPlayer's R, which no registry serves: the view ids the video managers give
// their small-window and full-screen players (declared in the app's res/values/ids_detail.xml).
package com.shuyu.gsyvideoplayer;

public final class R {
    public static final class id {
        public static final int small_id = com.elrevel.hd.live.R.id.small_id;
        public static final int full_id = com.elrevel.hd.live.R.id.full_id;
        public static final int ad_small_id = com.elrevel.hd.live.R.id.ad_small_id;
        public static final int ad_full_id = com.elrevel.hd.live.R.id.ad_full_id;
    }
}
