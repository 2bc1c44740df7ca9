/*
 * Shows the saved favorites. onCreateView inflates the layout, binds the empty-state block and the
 * RecyclerView by id, and then observes all media rows from the database for as long as the view
 * exists. Each change goes to LiveDataObserver kind 0, which switches between the empty view and
 * the list and rebuilds the adapter. A missing child view ends in a NullPointerException that
 * names its id.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevel.hd.elrevel.db.DB;
import com.elrevel.hd.live.R;
import androidx.viewbinding.ViewBindings;
import com.elrevel.hd.live.databinding.EmptyLayoutBinding;
import com.elrevel.hd.live.databinding.FragmentFavoritesBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        // missingId starts at the empty block, and the nested lookups overwrite it with the id
        // that failed; a missing text child, for example, sets it to R.id.text.
        int missingId = R.id.empty;
        View emptyView = ViewBindings.findChildViewById(view, R.id.empty);
        if (emptyView != null) {
            int missingChildId = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(emptyView, R.id.icon);
            if (imageView != null) {
                missingChildId = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(emptyView, R.id.text);
                if (textView != null) {
                    // The empty block's root is passed twice: once as the binding root and once as
                    // its named ConstraintLayout field.
                    EmptyLayoutBinding emptyBinding = new EmptyLayoutBinding((ConstraintLayout) emptyView, (ConstraintLayout) emptyView, imageView, textView);
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                    if (recyclerView != null) {
                        FragmentFavoritesBinding binding = new FragmentFavoritesBinding((FrameLayout) view, (FrameLayout) view, emptyBinding, recyclerView);
                        // With getViewLifecycleOwner, LiveData drops this observer when the view
                        // is destroyed, even if the fragment itself lives on.
                        DB.getDatabase().mediaDao().observeAll().observe(getViewLifecycleOwner(), new LiveDataObserver(binding, this, 0));
                        return binding.getRoot();
                    }
                    // Only reached when the list is missing after the empty block and both of its
                    // children were found.
                    missingId = R.id.list;
                } else {
                    missingId = missingChildId;
                }
            } else {
                missingId = missingChildId;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
