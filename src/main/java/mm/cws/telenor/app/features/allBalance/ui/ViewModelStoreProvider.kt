/*
 * Returns the ViewModelStore of the lazily held owner, resolving the owner if it is not resolved
 * yet.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
