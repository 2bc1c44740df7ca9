/*
 * Handles a tap on a banner slide. For kind 0 it casts its two untyped slots to the banner and the
 * fragment, then either launches VpnActivity or opens the banner's URL through a VIEW intent.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.BannerEntity;
import app.model.BannerTypes;
import com.elrevel.hd.elrevel.ExtKt;
import com.ralledor.green.vpn.module.main.VpnActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler by kind. Kind 0 opens a banner's target.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The meaning of first and second depends on kind; for kind 0 they are the BannerEntity and
     * the WallpaperFragment, cast in onClick.
     */
    public final Object first;
    public final Object second;

    public BannerClickListener(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 0 matches no case, so the tap does nothing.
        switch (this.kind) {
            case 0:
                BannerEntity bannerEntity = (BannerEntity) this.first;
                WallpaperFragment wallpaperFragment = (WallpaperFragment) this.second;
                Intrinsics.checkNotNullParameter(bannerEntity, "$item");
                Intrinsics.checkNotNullParameter(wallpaperFragment, "this$0");
                // App-type banners open VpnActivity. Every other type parses imgUrl as a URI
                // and starts a VIEW intent for it.
                if (bannerEntity.getImgType() == BannerTypes.getTYPE_APP()) {
                    ExtKt.launchActivity(wallpaperFragment.requireActivity(), VpnActivity.class);
                } else {
                    Uri uri = Uri.parse(bannerEntity.getImgUrl());
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the parsed URI; nothing catches it here.
                    wallpaperFragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
        }
    }
}
