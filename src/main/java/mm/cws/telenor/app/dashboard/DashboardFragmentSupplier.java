/*
 * Returns the fragment given at construction, which lets DashboardFragment act as the root of its
 * own ViewModel owner chain.
 */
package mm.cws.telenor.app.dashboard;

import androidx.fragment.app.Fragment;

import unnamed.k44;
import unnamed.u23;

public final class DashboardFragmentSupplier extends k44 implements u23 {

    final Fragment fragment;

    public DashboardFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
