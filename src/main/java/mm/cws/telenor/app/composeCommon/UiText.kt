/*
 * Holds UI text as either a literal, possibly null string or a string resource id with format
 * arguments, and turns it into text only inside composition.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class DynamicString(val value: String?) : UiText()

    class StringResource(
        val resId: Int,
        vararg val args: Any
    ) : UiText()

    @Composable
    fun asString(): String? {
        /**
         * A DynamicString returns its value unchanged, even null; a StringResource spreads its
         * args into stringResource as format arguments.
         */
        return when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args)
        }
    }
}
