/*
 * Returns the ViewModelStore of the owner behind ownerDelegate. With DashboardFragment's chain
 * that owner is the fragment, so the ViewModel is held in the fragment's store, not the
 * activity's.
 */
package mm.cws.telenor.app.dashboard;

import unnamed.e74;
import unnamed.fo8;
import unnamed.j13;
import unnamed.k44;
import unnamed.u23;

public final class DashboardViewModelStoreProvider extends k44 implements u23 {

    final e74 ownerDelegate;

    public DashboardViewModelStoreProvider(e74 ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final fo8 invoke() {
        return j13.a(this.ownerDelegate).getViewModelStore();
    }
}
