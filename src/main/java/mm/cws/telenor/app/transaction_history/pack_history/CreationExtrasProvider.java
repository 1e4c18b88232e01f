/*
 * Supplies the CreationExtras for a lazily created view model, and YourPacksFragment uses it as
 * the extras callback. A non-null result from the optional extras producer is returned as is.
 * Otherwise the owner that FragmentViewModelLazyKt.a returns for the shared owner lazy is checked.
 * If that owner implements HasDefaultViewModelProviderFactory, its default extras are used, and if
 * not, CreationExtras.Empty is returned.
 */
package mm.cws.telenor.app.transaction_history.pack_history;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import unnamed.CreationExtras;
import unnamed.FragmentViewModelLazyKt;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.ViewModelStoreOwner;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $viewModelOwner$delegate;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy viewModelOwner) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$viewModelOwner$delegate = viewModelOwner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Function0 producer = this.$extrasProducer;
        // YourPacksFragment passes a null producer, so for that caller this branch is skipped and
        // the owner's extras decide the result.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.$viewModelOwner$delegate);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
