/*
 * View binding for one detail page. It inflates detail_item without letting the inflater attach
 * it, adds the root to the parent only when asked, and then binds. bind finds seven child views in
 * a fixed order, checking each for null before the next lookup. The first missing view stops the
 * search, and its resource name goes into a NullPointerException. Only when all seven are present
 * is the binding built, with the root cast to FrameLayout.
 */
package com.elrevel.hd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.elrevel.hd.live.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** View binding of layout detail_item (written by hand, as the generated one); a detail pager page. */
public final class DetailItemBinding implements ViewBinding {
    /**
     * Every field is final and set once, so a binding always refers to the views found when it was
     * built.
     */
    public final FrameLayout root;
    public final ImageView image;
    public final StandardGSYVideoPlayer video;
    public final LottieAnimationView anim;
    public final FrameLayout adContainer;
    public final TextView userCount;
    public final ImageView heart;
    public final TextView button;

    /**
     * Private: only bind creates instances, and only after every view is found.
     */
    private DetailItemBinding(FrameLayout root, ImageView image, StandardGSYVideoPlayer video, LottieAnimationView anim, FrameLayout adContainer, TextView userCount, ImageView heart, TextView button) {
        this.root = root;
        this.image = image;
        this.video = video;
        this.anim = anim;
        this.adContainer = adContainer;
        this.userCount = userCount;
        this.heart = heart;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attach, so the layout parameters on the XML root are dropped until the view
     * is added somewhere.
     */
    public static DetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent for its layout parameters but never attached by
        // the inflater, so the root itself comes back, not the parent.
        View root = inflater.inflate(R.layout.detail_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DetailItemBinding bind(View rootView) {
        // id is updated before each lookup, so at the throw it names the view that was missing.
        // E.g. if heart is absent, image through userCount are found, the heart lookup fails, and
        // the message names R.id.heart.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.video;
            StandardGSYVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
            if (video != null) {
                id = R.id.anim;
                LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
                if (anim != null) {
                    id = R.id.adContainer;
                    FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
                    if (adContainer != null) {
                        id = R.id.userCount;
                        TextView userCount = ViewBindings.findChildViewById(rootView, id);
                        if (userCount != null) {
                            id = R.id.heart;
                            ImageView heart = ViewBindings.findChildViewById(rootView, id);
                            if (heart != null) {
                                id = R.id.button;
                                TextView button = ViewBindings.findChildViewById(rootView, id);
                                if (button != null) {
                                    // Reached only when all seven lookups returned non-null; the
                                    // cast throws ClassCastException if the layout root is not a
                                    // FrameLayout.
                                    return new DetailItemBinding((FrameLayout) rootView, image, video, anim, adContainer, userCount, heart, button);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
