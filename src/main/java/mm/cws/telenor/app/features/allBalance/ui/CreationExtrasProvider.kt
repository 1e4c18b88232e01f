/*
 * Supplies ViewModel creation extras. A non-null result from the producer wins. Otherwise the
 * owner's default extras are used when it has a default factory, and empty extras when it does
 * not.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
       val ex = extrasProducer?.invoke()
        if (ex != null)return ex
        else {
            // The lazy owner is resolved only when the producer is missing or returns null.
            val em = lazy.value
            return if (em is HasDefaultViewModelProviderFactory) em.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
