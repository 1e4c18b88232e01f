/*
 * Resolves a view model of modelClass through ViewModelResolver. The owner defaults to px4.a() and
 * errors if that is null, and extras come from the owner's default creation extras when it has a
 * default factory.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.h0

@Composable
fun viewModel(
    modelClass: Class<out ol9>,
    viewModelStoreOwner: em9 = px4.a()
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
    key: String? = null,
    factory: h0.c? = null,
    extras: og1 = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        og1.a
    }
): ol9 {
    return ViewModelResolver.resolve(viewModelStoreOwner, modelClass.kotlin, key, factory, extras)
}
