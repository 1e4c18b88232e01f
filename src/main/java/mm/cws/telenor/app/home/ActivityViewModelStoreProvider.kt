/*
 * Returns the host activity's ViewModelStore when invoked, so view models share activity scope;
 * requireActivity throws if the fragment is detached.
 */
package mm.cws.telenor.app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
