/*
 * Chooses the ViewModelProvider.Factory for the dashboard view model. When the lazily resolved
 * owner offers a non-null default factory, that factory is used; otherwise the fragment's own
 * default factory is.
 */
package mm.cws.telenor.app.cinema.epl.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory defaultOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner
                : null;

        // With the fragment as its own owner, both paths reach the fragment's default factory. The
        // fallback only matters when the owner is some other object or yields null.
        return (defaultOwner != null && (factory = defaultOwner.getDefaultViewModelProviderFactory()) != null)
                ? factory
                : fragment.getDefaultViewModelProviderFactory();
    }
}
