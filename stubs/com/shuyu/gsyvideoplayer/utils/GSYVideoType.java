// Stand-in for GSYVideoPlayer's GSYVideoType, which no registry serves: the global display type of
// the video renderer.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Stores the type but never reads it, unlike the library.
 */
public class GSYVideoType {
    public static final int SCREEN_TYPE_FULL = 4;

    private static int type;

    public static void setShowType(int showType) {
        type = showType;
    }
}
