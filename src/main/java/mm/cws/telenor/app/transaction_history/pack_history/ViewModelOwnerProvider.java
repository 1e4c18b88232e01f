/*
 * Wraps an owner producer and casts its result to ViewModelStoreOwner. YourPacksFragment uses it
 * as the initializer of its owner lazy, so the producer runs only when that lazy is first read.
 */
package mm.cws.telenor.app.transaction_history.pack_history;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewModelStoreOwner;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public ViewModelOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
