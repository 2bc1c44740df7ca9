package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import t6.Func0;
import u6.BaseLambda;

public final class ViewModelStoreProvider extends BaseLambda implements Func0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Scopes the view model to the activity. requireActivity throws if the fragment is
        // detached.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
