/*
 * View binding for the detail layout. inflate inflates without attaching, optionally adds the root
 * to the parent, then calls bind. bind looks up the back button and the pager and returns them
 * with the root cast to FrameLayout. A missing view throws a NullPointerException naming the
 * resource that was not found.
 */
package com.elrevel.hd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elrevel.hd.live.R;

/** View binding of layout detail (written by hand, as the generated one). */
public final class DetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView back;
    public final ViewPager2 pager;

    private DetailBinding(FrameLayout root, ImageView back, ViewPager2 pager) {
        this.root = root;
        this.back = back;
        this.pager = pager;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the layout parameters set on the XML root are not applied.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the inflated root as the
        // result, whereas inflating with attach true would return the parent.
        View root = inflater.inflate(R.layout.detail, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * id holds the view last looked for, so the error names the first one missing.
     */
    public static DetailBinding bind(View rootView) {
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                // The cast assumes the layout root is a FrameLayout; any other root type throws
                // ClassCastException.
                return new DetailBinding((FrameLayout) rootView, back, pager);
            }
        }
        // getResourceName throws Resources.NotFoundException instead if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
