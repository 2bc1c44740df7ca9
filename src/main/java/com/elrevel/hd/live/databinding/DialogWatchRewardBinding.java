/*
 * Groups the views of the watch-reward dialog as public final fields, so the fragment reaches the
 * animation, button, close icon and tips by name, and getRoot returns the frame given as root.
 */
package com.elrevel.hd.live.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of layout dialog_watch_reward (written by hand, as the generated one).
 * RewardDialogFragment looks up its views and builds it from them.
 */
public final class DialogWatchRewardBinding implements ViewBinding {
    public final FrameLayout root;
    public final LottieAnimationView anim;
    public final TextView button;
    public final ImageView close;
    public final LinearLayout tips;

    /**
     * Stores each view exactly as given, with no lookup and no null check, so a missing view only
     * shows up when its field is first used.
     */
    public DialogWatchRewardBinding(FrameLayout root, LottieAnimationView anim, TextView button, ImageView close, LinearLayout tips) {
        this.root = root;
        this.anim = anim;
        this.button = button;
        this.close = close;
        this.tips = tips;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
