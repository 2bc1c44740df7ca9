package app.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose item view is the root of the binding it keeps.
 */
public final class BindingViewHolder<T extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
