/*
 * Text-size callback that accepts a TextUnit and does nothing with it.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.ui.unit.TextUnit

internal object AutoResizeTextNoOp : (TextUnit) -> Unit {
    override fun invoke(it: TextUnit) {
    }
}
