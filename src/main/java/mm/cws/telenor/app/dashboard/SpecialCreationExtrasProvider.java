/*
 * Supplies CreationExtras for SpecialFragment's ViewModel and defers resolving the owner until no
 * producer result is available.
 */
package mm.cws.telenor.app.dashboard;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class SpecialCreationExtrasProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;

    final Lazy ownerDelegate;

    public SpecialCreationExtrasProvider(Function0 extrasProducer, Lazy ownerDelegate) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // Order of choice: the producer's extras if it exists and returns non-null. Next, the
        // owner's defaults when it implements HasDefaultViewModelProviderFactory. Otherwise
        // CreationExtras.Empty.INSTANCE.
        if (producer == null || (extras = (CreationExtras) producer.invoke()) == null) {
            // This is the first read of ownerDelegate on this path, so a producer that returns
            // non-null never forces the owner to be created. A value that is not a
            // ViewModelStoreOwner fails the cast.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
            HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            // SpecialFragment passes a null producer and is itself the owner. Since androidx
            // Fragment implements HasDefaultViewModelProviderFactory, its instances always get the
            // fragment's default creation extras.
            extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

}
