package app.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose item view is the root of the binding it keeps.
 */
public final class BindingViewHolder<T extends y1.ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        z2.NullChecks.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
