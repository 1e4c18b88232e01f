/*
 * Supplies the ViewModelStore of the owner that FragmentViewModelLazyKt.a returns for the shared
 * owner lazy. The view model is therefore stored wherever that owner keeps its view models.
 */
package mm.cws.telenor.app.transaction_history.pack_history;

import unnamed.FragmentViewModelLazyKt;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $viewModelOwner$delegate;

    public ViewModelStoreProvider(Lazy viewModelOwner) {
        super(0);
        this.$viewModelOwner$delegate = viewModelOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.$viewModelOwner$delegate).getViewModelStore();
    }
}
