package mm.cws.telenor.app.cinema.epl.fragment;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Lambda;

public final class FragmentProvider extends Lambda implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment every time. Callers cast it to ViewModelStoreOwner.
     */
    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
