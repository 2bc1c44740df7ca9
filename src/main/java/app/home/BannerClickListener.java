package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.BannerEntity;
import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.elrevel.module.vpn.AppVpnActivity;
import com.youth.banner.adapter.BannerAdapter;

/**
 * Click handler with two cases by kind. Kind 0 opens a banner's target; any other value forwards
 * the adapter and holder to BannerAdapter.a.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public BannerClickListener(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BannerEntity bannerEntity = (BannerEntity) this.first;
                WallpaperFragment wallpaperFragment = (WallpaperFragment) this.second;
                z2.NullChecks.checkNotNullParameter(bannerEntity, "$item");
                z2.NullChecks.checkNotNullParameter(wallpaperFragment, "this$0");
                // App-type banners open AppVpnActivity. Every other type parses imgUrl as a URI
                // and starts a VIEW intent for it.
                if (bannerEntity.getImgType() == app.model.BannerTypes.getTYPE_APP()) {
                    androidx.fragment.app.FragmentActivity activityRequireActivity = wallpaperFragment.requireActivity();
                    z2.NullChecks.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
                    ExtKt.launchActivity(activityRequireActivity, AppVpnActivity.class);
                } else {
                    String imgUrl = bannerEntity.getImgUrl();
                    int initialType = WallpaperFragment.INITIAL_TYPE;
                    Uri uri = Uri.parse(imgUrl);
                    z2.NullChecks.checkNotNullExpressionValue(uri, "parse(imgUrl)");
                    wallpaperFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                break;
            default:
                BannerAdapter.a((BannerAdapter) this.first, (RecyclerView.ViewHolder) this.second, view);
                break;
        }
    }
}
