package app.home;

import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;

import i6.VoidResult;
import t6.Func1;
import t6.Func2;
import y1.BaseBinding;

public final class BindingBannerAdapter<T extends BaseBinding> extends BannerAdapter {
    public final Func1<ViewGroup, T> createHolder;
    public final Func2<T, Integer, VoidResult> bindItem;

    public BindingBannerAdapter(int itemCount, Func1<? super ViewGroup, ? extends T> createHolder, Func2<? super T, ? super Integer, VoidResult> bindItem) {
        // The banner only sees a list reporting itemCount. Binding works from the position, never
        // from the list element.
        super(new PlaceholderList(itemCount));
        // Unchecked casts drop the wildcards. The stored functions are only called with a
        // ViewGroup and a T.
        this.createHolder = (Func1<ViewGroup, T>) (Func1) createHolder;
        this.bindItem = (Func2<T, Integer, VoidResult>) (Func2) bindItem;
    }

    @Override
    public void onBindView(Object holder, Object o, int position, int size) {
        // The holder must be the BindingViewHolder created in onCreateHolder.
        BindingViewHolder<T> viewHolder = (BindingViewHolder<T>) holder;
        bindItem.apply(viewHolder.binding, position);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        BaseBinding binding = createHolder.apply(parent);
        return new BindingViewHolder<>(binding);
    }
}
