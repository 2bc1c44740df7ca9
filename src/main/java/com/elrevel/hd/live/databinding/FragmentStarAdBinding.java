/*
 * Wraps the star-ad row, whose root frame is the binding's only field, so getRoot and adContainer
 * are one view.
 */
package com.elrevel.hd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elrevel.hd.live.R;

/** View binding of layout fragment_star_ad (written by hand, as the generated one). */
public final class FragmentStarAdBinding implements ViewBinding {
    /** The row's root, which ListViewHolder takes as the item view. */
    public final FrameLayout adContainer;

    private FragmentStarAdBinding(FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return adContainer;
    }

    public static FragmentStarAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply the root's layout params while leaving it
        // detached; it is added only when attachToParent asks, and the cast below needs the
        // layout's root to be a FrameLayout.
        View root = inflater.inflate(R.layout.fragment_star_ad, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentStarAdBinding((FrameLayout) root);
    }
}
