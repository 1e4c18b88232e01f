/*
 * Provides a composition local that defaults to ColorDefaults.Unspecified when nothing provides a
 * value.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object TimeCache {

    val timeLocal = compositionLocalOf { ColorDefaults.Unspecified }
}
