/*
 * Supplies CreationExtras for view model creation. It uses the result of the optional provider,
 * and when the provider is absent or returns null it uses the host activity's defaults, which
 * throws if the fragment is detached.
 */
package mm.cws.telenor.app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        val extras = extrasProvider?.invoke()
        if (extras == null) {
            // Fall back to the creation extras of the hosting activity
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
        return extras
    }
}
