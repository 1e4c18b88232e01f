package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object ViewModelOwnerLocator {

    /**
     * Defaults to null, so the view and context lookups apply unless a provider supplies an owner.
     */
    private val defaultStoreOwner = compositionLocalOf<StoreOwner?> { null }

    /**
     * Returns the [StoreOwner] provided to the composition, falling back to the one attached
     * to the current view and then to the first context in the wrapper chain that is one.
     *
     * @return The [StoreOwner] for the current composition or null if none is found.
     */
    @Composable
    fun getViewModelStoreOwner(): StoreOwner? {
        // An owner provided to the composition wins over the one attached to the view.
        var owner = defaultStoreOwner.current ?: findViewTreeStoreOwner(LocalView.current)
        if (owner == null) {
            // Walk the ContextWrapper chain; a context that is not a wrapper yields no owner
            var context: Context? = LocalContext.current
            // Stops at the first owner or at the first context that is not a wrapper.
            while (context is ContextWrapper && context !is StoreOwner) {
                context = context.baseContext
            }
            owner = if (context is ContextWrapper) context as? StoreOwner else null
        }
        return owner
    }

}
