/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. The first choice is the
 * default factory of the owner that FragmentViewModelLazyKt.a returns for the shared owner lazy,
 * used when that owner implements HasDefaultViewModelProviderFactory and the factory it gives is
 * non-null. In every other case the fragment's own default factory is used. Because of this, the
 * result is never taken from anywhere else.
 */
package mm.cws.telenor.app.transaction_history.pack_history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import unnamed.FragmentViewModelLazyKt;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.ViewModelStoreOwner;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment $fragment;
    final Lazy $viewModelOwner$delegate;

    public ViewModelFactoryProvider(Fragment fragment, Lazy viewModelOwner) {
        super(0);
        this.$fragment = fragment;
        this.$viewModelOwner$delegate = viewModelOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.$viewModelOwner$delegate);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        defaultViewModelProviderFactory = this.$fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
