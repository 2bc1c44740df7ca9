/*
 * Inflates and binds the set-complete screen: a back icon, an adContainer frame and a list under a
 * root LinearLayout. The one-argument inflate suits a screen's own content and the three-argument
 * one embedding under a parent; both end in bind, which builds the binding only when all three
 * children exist.
 */
package com.elrevel.hd.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrevel.hd.live.R;

/** View binding of layout set_complete (written by hand, as the generated one). */
public final class SetCompleteBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final FrameLayout adContainer;
    public final RecyclerView list;

    private SetCompleteBinding(LinearLayout root, ImageView back, FrameLayout adContainer, RecyclerView list) {
        this.root = root;
        this.back = back;
        this.adContainer = adContainer;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent the root gets no layout params from one, and attachToParent false keeps
     * parent.addView from ever running on null.
     */
    public static SetCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.set_complete, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SetCompleteBinding bind(View rootView) {
        // Each failed lookup leaves id on that view: a layout without adContainer throws naming
        // id/adContainer, even though back was found.
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer != null) {
                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    // Only the children are checked by id; the root itself is simply cast to
                    // LinearLayout.
                    return new SetCompleteBinding((LinearLayout) rootView, back, adContainer, list);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
