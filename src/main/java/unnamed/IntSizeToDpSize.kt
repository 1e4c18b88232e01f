package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

/**
 * The measured size (pixels) in dp, for the popups sized to their background image (the same
 * helper as GameNameScreens.kt's, which is still out of the build: drop this file when it comes in).
 */
@Composable
fun IntSize.toDpSize(): DpSize = with(LocalDensity.current) { DpSize(width.toDp(), height.toDp()) }
