/*
 * Creates ViewModels for ViewModelProvider by passing the requested class's KClass, the creation
 * extras and the stored initializers to bm9.b, then casting the result to T without a check.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

internal class ViewModelInitializerFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers: Array<out ViewModelInitializer<*>> = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val key = modelClass.kotlin
        // Delegates creation to the given initializers
        return bm9.b(key, extras, *initializers) as T
    }
}
