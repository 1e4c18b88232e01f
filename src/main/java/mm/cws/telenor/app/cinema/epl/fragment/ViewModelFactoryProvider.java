package mm.cws.telenor.app.cinema.epl.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import unnamed.FragmentViewModelLazyKt;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.ViewModelStoreOwner;

public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    /**
     * Prefers the owner's default factory. The fragment's own factory is used when the owner lacks
     * that interface or returns null.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(owner);
        HasDefaultViewModelProviderFactory defaultOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner
                : null;

        return (defaultOwner != null && (factory = defaultOwner.getDefaultViewModelProviderFactory()) != null)
                ? factory
                : fragment.getDefaultViewModelProviderFactory();
    }
}
