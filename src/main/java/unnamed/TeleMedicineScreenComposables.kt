/*
 * Provides the Tele Medicine app bar, whose back button calls the back dispatcher when one is
 * available.
 */
package unnamed

import androidx.compose.runtime.Composable
import mm.cws.telenor.app.composeCommon.AppBar
import mm.cws.telenor.app.composeCommon.backDispatcher

internal val teleMedicineAppBar: @Composable () -> Unit = {
    val dispatcher = backDispatcher()
    AppBar("Tele Medicine", onBackClick = { dispatcher?.onBackPressed() })
}
