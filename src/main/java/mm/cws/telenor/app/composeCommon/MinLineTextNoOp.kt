/*
 * Text-layout callback that receives a TextLayoutResult and discards it unused.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.ui.text.TextLayoutResult

internal object MinLineTextNoOp : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) { /* можно ничего не делать */
    }
}
