package com.elrevel.hd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.elrevel.hd.live.R;

/** View binding of layout dialog_watch_reward (written by hand, as the generated one). */
public final class DialogWatchRewardBinding implements ViewBinding {
    public final FrameLayout root;
    public final LottieAnimationView anim;
    public final TextView button;
    public final ImageView close;
    public final LinearLayout tips;

    private DialogWatchRewardBinding(FrameLayout root, LottieAnimationView anim, TextView button, ImageView close, LinearLayout tips) {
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

    public static DialogWatchRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogWatchRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_watch_reward, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogWatchRewardBinding bind(View rootView) {
        int id = R.id.anim;
        LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
        if (anim != null) {
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.close;
                ImageView close = ViewBindings.findChildViewById(rootView, id);
                if (close != null) {
                    id = R.id.tips;
                    LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
                    if (tips != null) {
                        return new DialogWatchRewardBinding((FrameLayout) rootView, anim, button, close, tips);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
