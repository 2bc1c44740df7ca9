/*
 * Creates the view binding for one banner slide: it inflates the item layout under the given
 * parent, finds the image and progress children, and wraps them together with the root
 * FrameLayout.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elrevel.hd.live.R;
import androidx.viewbinding.ViewBindings;
import com.elrevel.hd.live.databinding.FragmentWallpaperBannerItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerItemFactory extends Lambda implements Function1 {
    public final WallpaperFragment fragment;

    public BannerItemFactory(WallpaperFragment wallpaperFragment) {
        super(1);
        this.fragment = wallpaperFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(parent, "it");
        LayoutInflater inflater = this.fragment.getLayoutInflater();
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it here.
        View view = inflater.inflate(R.layout.fragment_wallpaper_banner_item, parent, false);
        // missingId follows the child being looked up, so the exception names the first child that
        // was not found.
        int missingId = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            missingId = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
            if (progressBar != null) {
                // The root is cast to FrameLayout, so the layout's root must be one or a
                // ClassCastException follows.
                return new FragmentWallpaperBannerItemBinding((FrameLayout) view, imageView, progressBar);
            }
        }
        // Reached when either child is missing; for example, an image without a progress bar
        // leaves missingId at R.id.progress.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
