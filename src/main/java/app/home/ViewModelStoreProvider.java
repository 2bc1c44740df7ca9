/*
 * Supplies the host activity's ViewModelStore, which scopes HomeFragment2's view model to the
 * activity rather than the fragment.
 */
package app.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Called when the lazy value is first read; requireActivity fails if the fragment is
        // detached at that moment.
        return fragment.requireActivity().getViewModelStore();
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
