/*
 * Calls the wrapped producer and casts its result to go8; a result of any other type fails with
 * ClassCastException here.
 */
package mm.cws.telenor.app.dashboard;

import unnamed.go8;
import unnamed.k44;
import unnamed.u23;

public final class DashboardOwnerProvider extends k44 implements u23 {

    final u23 ownerProducer;

    public DashboardOwnerProvider(u23 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final go8 invoke() {
        return (go8) this.ownerProducer.invoke();
    }
}
