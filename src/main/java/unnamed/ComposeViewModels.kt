/*
 * Resolves a ViewModel for Compose code. The composable viewModel fills in defaults from the
 * composition's current store owner and that owner's creation extras, then hands off to
 * obtainViewModel, which picks a ViewModelProvider and looks up the model by class or key.
 * Instances are cached in the owner's ViewModelStore, so repeated calls with the same owner, class
 * and key return the same object.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.reflect.KClass

// Uses the given factory, else the owner's default factory, else the provider's default
fun <VM : ViewModel> ViewModelStoreOwner.obtainViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    val provider = if (factory != null) {
        ViewModelProvider.create(viewModelStore, factory, extras)
    } else if (this is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(this)
    }
    // With a key, each distinct key gives a separate instance of the same class in one store;
    // without a key, the provider uses its default key for the class.
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
): VM = viewModelStoreOwner.obtainViewModel(modelClass, key, factory, extras)
