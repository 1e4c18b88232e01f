/*
 * Returns the host activity's ViewModelStore, so the star status view model is scoped to the
 * activity and shared across its fragments. Calling it before attachment throws through
 * requireActivity().
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

public final class SharedViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public SharedViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
