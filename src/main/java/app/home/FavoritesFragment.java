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

/**
 * Shows saved wallpapers from the database, or an empty view when there are none.
 */
public final class FavoritesFragment extends Fragment {
    public static final int TAG_LIST_ID;

    static {
        TAG_LIST_ID = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        z2.NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
        // missingId names the failed lookup for the exception below. Lookups inside the empty
        // layout use missingChildId.
        int missingId = R.id.empty;
        View emptyView = androidx.appcompat.widget.m_2.n(viewInflate, R.id.empty);
        if (emptyView != null) {
            int missingChildId = com.facebook.R.id.icon;
            ImageView imageView = (ImageView) androidx.appcompat.widget.m_2.n(emptyView, com.facebook.R.id.icon);
            if (imageView != null) {
                missingChildId = com.facebook.R.id.text;
                TextView textView = (TextView) androidx.appcompat.widget.m_2.n(emptyView, com.facebook.R.id.text);
                if (textView != null) {
                    q4.EmptyLayoutBinding emptyBinding = new q4.EmptyLayoutBinding((ConstraintLayout) emptyView, (ConstraintLayout) emptyView, imageView, textView);
                    RecyclerView recyclerView = (RecyclerView) androidx.appcompat.widget.m_2.n(viewInflate, R.id.list);
                    if (recyclerView != null) {
                        q4.FragmentFavoritesBinding binding = new q4.FragmentFavoritesBinding((FrameLayout) viewInflate, (FrameLayout) viewInflate, emptyBinding, recyclerView);
                        DB db = DB.instance;
                        // Observed with the view lifecycle owner, so updates stop when the view is
                        // destroyed and a recreated view observes again.
                        DB.getDatabase().mediaDao().getAll().observe(getViewLifecycleOwner(), new LiveDataObserver(binding, this, 0));
                        return binding.rootView();
                    }
                    // Reached only when the list lookup fails. Icon or text failures take
                    // missingChildId instead.
                    missingId = R.id.list;
                } else {
                    missingId = missingChildId;
                }
            } else {
                missingId = missingChildId;
            }
        }
        // If the empty view itself is absent, missingId is still R.id.empty.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
