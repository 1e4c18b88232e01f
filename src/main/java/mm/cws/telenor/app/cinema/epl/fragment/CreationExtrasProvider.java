/*
 * Supplies the CreationExtras used when the dashboard view model is created. A caller-supplied
 * provider wins when it returns non-null. Otherwise the extras come from the lazily resolved store
 * owner when it offers defaults, and CreationExtras.Empty when it does not.
 */
package mm.cws.telenor.app.cinema.epl.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProvider;
    final Lazy owner;

    public CreationExtrasProvider(Function0 extrasProvider, Lazy owner) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 provider = extrasProvider;
        // EplDashboardFragment passes null for the provider, so in that use this branch is skipped
        // and the owner's default extras are used.
        if (provider != null && (extras = (CreationExtras) provider.invoke()) != null) return extras;

        // Reading owner forces the shared lazy, which the store and factory providers also read,
        // so all three see the same owner instance.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory defaultOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner
                : null;

        return defaultOwner != null ? defaultOwner.getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
