/*
 * Builds RegStatusPopup's navigation arguments from the Bundle the navigation component hands
 * over. A key that is absent from the bundle comes back as null, so every field may be null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.account.RegStatusPopupListener

/** RegStatusPopup's arguments: its title and message, and the listener told of the OK tap. */
data class RegStatusPopupArgs(
    val title: String?,
    val message: String?,
    val listener: RegStatusPopupListener? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegStatusPopupArgs {
            // Set before reading so that the serialized listener's class is resolved with this
            // app's class loader when it is deserialized.
            bundle.classLoader = RegStatusPopupArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return RegStatusPopupArgs(
                bundle.getString("title"),
                bundle.getString("message"),
                bundle.getSerializable("listener") as RegStatusPopupListener?,
            )
        }
    }
}
