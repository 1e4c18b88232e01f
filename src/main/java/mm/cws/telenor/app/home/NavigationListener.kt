/*
 * Serializable callback, kept by @Keep, for navigating and then closing.
 */
package mm.cws.telenor.app.home

import androidx.annotation.Keep
import java.io.Serializable

@Keep
interface NavigationListener : Serializable {
    fun onNavigateAndClose()
}
