/*
 * Groups the views of the empty-state layout behind public fields. The constructor takes rootView
 * and empty as separate arguments, so getRoot returns whatever was passed as rootView, while empty
 * is the view for the include's id and icon and text carry the message.
 */
package com.elrevel.hd.live.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout empty_layout, included with the id empty (written by hand). */
public final class EmptyLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout empty;
    public final ImageView icon;
    public final TextView text;

    public EmptyLayoutBinding(ConstraintLayout rootView, ConstraintLayout empty, ImageView icon, TextView text) {
        this.rootView = rootView;
        this.empty = empty;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
