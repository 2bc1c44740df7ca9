/*
 * RecyclerView holder that keeps a view binding and uses the binding's root as its item view.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        // super() has already called getRoot, so a null binding fails there before this check
        // runs.
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
