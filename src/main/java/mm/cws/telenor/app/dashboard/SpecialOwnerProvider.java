package mm.cws.telenor.app.dashboard;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SpecialOwnerProvider extends Lambda implements Function0 {

    final Function0 ownerProducer;

    public SpecialOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The producer's result must be a ViewModelStoreOwner; anything else throws ClassCastException here.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
