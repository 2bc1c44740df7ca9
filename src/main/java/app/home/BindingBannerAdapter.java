/*
 * Adapts the youth banner's BannerAdapter to view bindings. The constructor gives the base class a
 * list that carries only an item count. onCreateHolder wraps each binding from createHolder in a
 * BindingViewHolder, and onBindView passes that holder's binding and the position to bindItem.
 * Item data never comes from the list, so bindItem must look each item up by position.
 */
package app.home;

import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBinding;

public final class BindingBannerAdapter<T extends ViewBinding> extends BannerAdapter {
    public final Function1<ViewGroup, T> createHolder;
    public final Function2<T, Integer, Unit> bindItem;

    public BindingBannerAdapter(int itemCount, Function1<? super ViewGroup, ? extends T> createHolder, Function2<? super T, ? super Integer, Unit> bindItem) {
        super(new PlaceholderList(itemCount));
        // The double casts drop the wildcard bounds so the functions can be stored and called with
        // exact types; the compiler does not check them.
        this.createHolder = (Function1<ViewGroup, T>) (Function1) createHolder;
        this.bindItem = (Function2<T, Integer, Unit>) (Function2) bindItem;
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BindingViewHolder<T> viewHolder = (BindingViewHolder<T>) holder;
        bindItem.invoke(viewHolder.binding, position);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(createHolder.invoke(parent));
    }
}
