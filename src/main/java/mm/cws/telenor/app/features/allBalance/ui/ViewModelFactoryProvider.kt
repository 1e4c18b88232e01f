/*
 * Picks the ViewModel factory. The lazily resolved owner's default factory is used when the owner
 * provides one. Otherwise the fragment's default factory is used. Reading lazy.value here resolves
 * the owner if it has not been resolved yet.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val em = lazy.value
        val factory = em as? HasDefaultViewModelProviderFactory

        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
