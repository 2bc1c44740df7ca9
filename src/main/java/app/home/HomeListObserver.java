/*
 * Reacts to each new list of types. A non-empty list starts loading items for its first type and
 * turns on the refresh spinner, and a null list turns the spinner off. Every call replaces the tab
 * list's adapter with one sized and bound from the new list.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import adapter.ItemAdapter;
import com.elrevel.hd.live.databinding.FragmentWallpaperBinding;
import app.model.TypeEntity;
import kotlin.jvm.internal.Ref;

/**
 * Loads the first type of a new type list and rebuilds the tab list.
 */
public final class HomeListObserver implements Observer {
    public final FragmentWallpaperBinding binding;
    public final WallpaperFragment fragment;

    /**
     * Mutable holder for the selected tab index; the same instance goes to every TabBinder this
     * observer creates, so a change made through one is seen by the later ones.
     */
    public final Ref.IntRef selectedTab;
    public final LinearLayoutManager layoutManager;

    public HomeListObserver(FragmentWallpaperBinding binding, WallpaperFragment fragment, Ref.IntRef selectedTab, LinearLayoutManager layoutManager) {
        this.binding = binding;
        this.fragment = fragment;
        this.selectedTab = selectedTab;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        if (list != null) {
            TypeEntity typeEntity = (TypeEntity) CollectionsKt.firstOrNull(list);
            if (typeEntity != null) {
                fragment.observeItems(binding, typeEntity);
                binding.refresh.setRefreshing(true);
            }
        }
        // An empty non-null list matches neither branch, so the spinner keeps whatever state it
        // had.
        if (list == null) binding.refresh.setRefreshing(false);
        TabItemFactory tabItemFactory = new TabItemFactory(fragment);
        TabBinder tabBinder = new TabBinder(list, selectedTab, fragment, layoutManager, binding);
        // ListSizeProvider yields 0 for a null list, so the tab adapter is still set and simply
        // shows no tabs.
        ListSizeProvider listSizeProvider = new ListSizeProvider(list);
        binding.tabList.setAdapter(new ItemAdapter<>(listSizeProvider, tabItemFactory, tabBinder));
    }
}
