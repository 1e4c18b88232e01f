/*
 * Supplies a static composition local for DefaultSettings; compositions without a provider get a
 * new DefaultSettings().
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

val defaultSettings = staticCompositionLocalOf {
    DefaultSettings()
}
