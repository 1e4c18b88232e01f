/*
 * Keeps one shared composable lambda that passes each associate history item straight to
 * HistoryItemComposable, so callers can reuse a single lambda instance.
 */
package unnamed

import androidx.compose.runtime.Composable
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateHistoryV2ListItem

internal object ComposableSingletons {

    // Renders a single associate history entry
    var lambda: @Composable (AssociateHistoryV2ListItem) -> Unit =
        { item: AssociateHistoryV2ListItem ->
            HistoryItemComposable(item)
        }

}
