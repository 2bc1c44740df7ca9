package app.ads.flow;

import com.elrevel.hd.elrevel.ExtKt;
import com.elrevel.hd.elrevel.module.detail.DetailActivity;
import com.elrevel.hd.elrevel.module.detail.SetCompleteActivity;

import java.util.List;

import app.model.TypeEntity;
import common.DetailArgs;

/**
 * Opens DetailActivity with position, style and category. The list is passed as whatever
 * storeForActivity returns for it, not as the list itself.
 */
public final class SetCompleteTask implements Runnable {
    public final SetCompleteActivity activity;
    public final int position;
    public final List list;
    public final int style;
    public final TypeEntity category;

    public SetCompleteTask(SetCompleteActivity activity, int position, List list, int style, TypeEntity category) {
        this.activity = activity;
        this.position = position;
        this.list = list;
        this.style = style;
        this.category = category;
    }

    @Override
    public final void run() {
        ExtKt.launchActivityWithData(activity, DetailActivity.class, new DetailArgs(position, ExtKt.storeForActivity(activity, list), style, category));
    }
}
