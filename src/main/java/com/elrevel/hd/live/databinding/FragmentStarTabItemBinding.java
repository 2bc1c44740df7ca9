/*
 * Binds a one-view layout: the constructor takes the text view as root, which getRoot returns, and
 * again as title, with no check that both are the same view.
 */
package com.elrevel.hd.live.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_star_tab_item, whose root is the title (written by hand). */
public final class FragmentStarTabItemBinding implements ViewBinding {
    public final TextView root;
    public final TextView title;

    public FragmentStarTabItemBinding(TextView root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
