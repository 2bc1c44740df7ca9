// Stand-in for GSYVideoPlayer's R.id, which no registry serves: the view ids the video managers
// give their small-window and full-screen players.
package app.ads.manager;

import com.elrevel.hd.live.R;

public final class ViewIds {
    public static final int small_id = R.id.small_id;
    public static final int full_id = R.id.full_id;
    public static final int ad_small_id = R.id.ad_small_id;
    public static final int ad_full_id = R.id.ad_full_id;
}
