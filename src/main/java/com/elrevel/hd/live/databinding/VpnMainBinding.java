/*
 * Groups the views of the VPN main screen. The class has no inflate or bind, so whoever builds it
 * must pass every view already found; getRoot returns the private rootView and the eight other
 * views are public final fields.
 */
package com.elrevel.hd.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of layout activity_vpn_main (written by hand); VpnActivity finds the views and builds it. */
public final class VpnMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final LottieAnimationView anim;
    public final ImageView back;
    public final TextView buttonConnect;
    public final ImageView circle;
    public final View progress;
    public final ImageView state;
    public final TextView vpnList;

    /**
     * Arguments are stored as given and in this order; progress is typed as a plain View, so
     * callers can only use View methods on it.
     */
    public VpnMainBinding(ConstraintLayout rootView, FrameLayout adContainer,
            LottieAnimationView anim, ImageView back, TextView buttonConnect,
            ImageView circle, View progress, ImageView state,
            TextView vpnList) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.anim = anim;
        this.back = back;
        this.buttonConnect = buttonConnect;
        this.circle = circle;
        this.progress = progress;
        this.state = state;
        this.vpnList = vpnList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
