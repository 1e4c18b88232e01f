package mm.cws.telenor.app.cinema.epl.fragment;

import unnamed.FragmentViewModelLazyKt;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * The store is read on every call, through the shared owner lazy that store, extras and
     * factory all use.
     */
    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(owner).getViewModelStore();
    }
}
