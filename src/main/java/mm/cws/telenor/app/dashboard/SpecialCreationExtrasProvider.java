package mm.cws.telenor.app.dashboard;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import unnamed.e74;
import unnamed.go8;
import unnamed.j13;
import unnamed.k44;
import unnamed.n91;
import unnamed.u23;

public final class SpecialCreationExtrasProvider extends k44 implements u23 {

    final u23 extrasProducer;

    final e74 ownerDelegate;

    public SpecialCreationExtrasProvider(u23 extrasProducer, e74 ownerDelegate) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final n91 invoke() {
        n91 extras;
        u23 producer = this.extrasProducer;
        // Order of choice: the producer's extras if it exists and returns non-null. Next, the
        // owner's defaults when it implements HasDefaultViewModelProviderFactory. Otherwise
        // n91.a.b.
        if (producer == null || (extras = (n91) producer.invoke()) == null) {
            go8 owner = j13.a(this.ownerDelegate);
            HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : n91.a.b;
        }
        return extras;
    }

}
