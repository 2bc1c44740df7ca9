// Stand-in for GSYVideoPlayer's GSYVideoType, which no registry serves: the global display type of
// the video renderer.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int type;

    public static void setShowType(int showType) {
        type = showType;
    }
}
