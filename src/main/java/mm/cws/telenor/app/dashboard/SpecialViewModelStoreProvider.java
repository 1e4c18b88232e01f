/*
 * Returns the ViewModelStore of the owner held by ownerDelegate and creates that owner on first
 * read. With SpecialFragment's chain this is the fragment's own store, so the ViewModel is kept
 * per fragment and not shared with the activity.
 */
package mm.cws.telenor.app.dashboard;

import kotlin.Lazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SpecialViewModelStoreProvider extends Lambda implements Function0 {

    final Lazy ownerDelegate;

    public SpecialViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerDelegate.getValue()).getViewModelStore();
    }
}
