/*
 * Returns the view model stored under a key, reusing an existing instance of the requested class
 * or creating one through the factory and storing it under that key.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

internal class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    /**
     * An existing instance of the class is handed to onRequery when the factory supports it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = bm9.e(modelClass)): T =
        store[key].let { viewModel ->
            if (modelClass.isInstance(viewModel)) {
                (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
                viewModel as T
            } else {
                // The key is handed to the factory through the creation extras.
                val modelExtras = MutableCreationExtras(extras)
                modelExtras[bm9.a] = key
                // The new instance is put under the key, in place of any stored value of another
                // class.
                am9.a(factory, modelClass, modelExtras).also { store.put(key, it) }
            }
        }
}
