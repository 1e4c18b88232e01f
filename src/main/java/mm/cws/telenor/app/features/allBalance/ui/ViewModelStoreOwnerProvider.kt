/*
 * Calls the provider and casts the result to ViewModelStoreOwner. A result of any other type
 * throws ClassCastException.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
