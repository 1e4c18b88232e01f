/*
 * Picks the ViewModelProvider.Factory for SpecialFragment's ViewModel. It uses the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory and returns non-null, and
 * otherwise the fragment's default factory.
 */
package mm.cws.telenor.app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SpecialViewModelFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;

    final Lazy ownerDelegate;

    public SpecialViewModelFactoryProvider(Fragment fragment, Lazy ownerDelegate) {
        super(0);
        this.fragment = fragment;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        // Reading ownerDelegate may create the owner at this point; the value must be a
        // ViewModelStoreOwner or the cast throws.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
        HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = defaultsOwner != null ? defaultsOwner.getDefaultViewModelProviderFactory() : null;
        // The fragment fallback applies to owners without defaults, such as a plain
        // ViewModelStoreOwner. With SpecialFragment as owner, both paths reach the same fragment's
        // default factory.
        if (defaultViewModelProviderFactory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        } else {
            factory = defaultViewModelProviderFactory;
        }
        return factory;
    }

}
