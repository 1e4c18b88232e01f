/*
 * Declares a static composition local for SharedState, which is null wherever no value is
 * provided.
 */
@file:JvmName("SharedStateHolder")

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalSharedState: ProvidableCompositionLocal<SharedState?> = staticCompositionLocalOf { null }
