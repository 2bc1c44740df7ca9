package app.home;

import androidx.fragment.app.FragmentActivity;

import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.elrevel.module.detail.DetailActivity;

import java.util.List;

import app.model.TypeEntity;
import common.DetailArgs;

public final class OpenDetailRunnable2 implements Runnable {
    public final WallpaperFragment fragment;
    public final int position;
    public final List ll;
    public final TypeEntity te;

    public OpenDetailRunnable2(WallpaperFragment fragment, int position, List ll, TypeEntity te) {
        this.fragment = fragment;
        this.position = position;
        this.ll = ll;
        this.te = te;
    }

    @Override
    public final void run() {
        WallpaperFragment fragment = this.fragment;
        int position = this.position;
        List ll = this.ll;
        TypeEntity te = this.te;

        // requireActivity throws if the fragment has detached, for example when this runs after an
        // ad closes.
        FragmentActivity activity = fragment.requireActivity();
        // Passes the tapped position, the list stored via storeForFragment, the view model's page
        // count, and the type.
        DetailArgs launcher = new DetailArgs(position, ExtKt.storeForFragment(fragment, ll), fragment.getViewModel().getPageCount(), te);
        ExtKt.launchActivityWithData(activity, DetailActivity.class, launcher);
    }
}
