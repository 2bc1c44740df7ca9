package app.home;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.MediaEntity;
import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.live.R;
import q4.ItemWallpaperBinding;

import java.util.List;
import java.util.Objects;

/**
 * Binds one favorite: cover image, use count, and a click handler that opens the detail screen.
 */
public final class WallpaperItemBinder extends u6.Lambda implements t6.Function2 {
    public final FavoritesFragment $fragment;
    public final List<MediaEntity> $it;

    public WallpaperItemBinder(List<MediaEntity> list, FavoritesFragment favoritesFragment) {
        super(2);
        this.$it = list;
        this.$fragment = favoritesFragment;
    }

    @Override // t6.Function2
    public final Object invoke(Object obj, Object obj2) {
        ItemWallpaperBinding itemWallpaperBinding = (ItemWallpaperBinding) obj;
        int position = ((Number) obj2).intValue();
        z2.NullChecks.checkNotNullParameter(itemWallpaperBinding, "b");
        MediaEntity mediaEntity = this.$it.get(position);
        // Style 1 items show their video cover. Any other style shows imgUrl.
        String videoCover = mediaEntity.getStyle() == 1 ? mediaEntity.getVideoCover() : mediaEntity.getImgUrl();
        // Pick the request manager of the fragment or activity that hosts the image view
        View view = itemWallpaperBinding.image;
        x3.RequestManagerRetriever retriever = com.bumptech.glide.Glide.getRetriever(view.getContext());
        Objects.requireNonNull(retriever);
        com.bumptech.glide.RequestManager requestManager;
        // Off the main thread, only the application-level manager is used. Its loads are not tied
        // to a fragment or activity lifecycle.
        if (e4.Util.isOnBackgroundThread()) {
            requestManager = retriever.get(view.getContext().getApplicationContext());
        } else {
            Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = x3.RequestManagerRetriever.findActivity(view.getContext());
            if (activity != null) {
                if (activity instanceof androidx.fragment.app.FragmentActivity) {
                    androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
                    // The map is cleared before and after the search, so views from an earlier
                    // bind never match and none are kept between binds.
                    retriever.tempViewToSupportFragment.clear();
                    x3.RequestManagerRetriever.findAllSupportFragmentsWithViewTarget(fragmentActivity.getSupportFragmentManager().J(), retriever.tempViewToSupportFragment);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from the image view until one of three things happens: a fragment's
                    // view matches, the activity content view is reached, or the parent is not a
                    // View.
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = retriever.tempViewToSupportFragment.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.tempViewToSupportFragment.clear();
                    // With a hosting fragment, loads follow that fragment's lifecycle. Otherwise
                    // they follow the activity's.
                    if (fragment != null) {
                        // A fragment with no context is not attached, so this throws rather than
                        // start a load.
                        Objects.requireNonNull(fragment.getContext(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (e4.Util.isOnBackgroundThread()) {
                            requestManager = retriever.get(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                retriever.frameWaiter.registerSelf(fragment.getActivity());
                            }
                            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.supportFragmentGet(fragment.getContext(), childFragmentManager, fragment, fragment.isVisible());
                        }
                    } else {
                        requestManager = retriever.getForFragmentActivity(fragmentActivity);
                    }
                } else {
                    // Same search for platform fragments, using their own map and fragment
                    // manager.
                    retriever.tempViewToFragment.clear();
                    retriever.findAllFragmentsWithViewTarget(activity.getFragmentManager(), retriever.tempViewToFragment);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = retriever.tempViewToFragment.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.tempViewToFragment.clear();
                    if (fragment == null) {
                        requestManager = retriever.getForActivity(activity);
                    } else {
                        // A platform fragment without an activity is not attached, so the load is
                        // refused.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!e4.Util.isOnBackgroundThread()) {
                            if (fragment.getActivity() != null) {
                                retriever.frameWaiter.registerSelf(fragment.getActivity());
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.fragmentGet(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.get(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // When no activity is found in the context chain, the application-level manager is
                // used.
                requestManager = retriever.get(view.getContext().getApplicationContext());
            }
        }
        a4.BaseRequestOptions requestOptions = ((com.bumptech.glide.RequestBuilder) requestManager.load(videoCover).placeholder(R.drawable.wallpaper_item_holder)).error(R.drawable.ic_load_error_inset);
        z2.NullChecks.checkNotNullExpressionValue(requestOptions, "with(b.image).load(image…able.ic_load_error_inset)");
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) requestOptions;
        ExtKt.addLoadCallback(requestBuilder, new z.LoadCallback(itemWallpaperBinding, 5));
        // Scaling runs before the 6dp rounded corners, the same as in the banner items.
        requestBuilder.apply(new a4.RequestOptions().transform(new r3.ScaleTransformation(), new r3.RoundedCorners(ExtKt.dpToPx(this.$fragment, 6)))).into(itemWallpaperBinding.image);
        itemWallpaperBinding.useNum.setText(mediaEntity.getUseNum());
        // The click handler gets the whole list with the position, so the detail screen can page
        // through all favorites.
        itemWallpaperBinding.root.setOnClickListener(new ItemClickListener(this.$fragment, position, this.$it));
        return i6.Unit.INSTANCE;
    }
}
