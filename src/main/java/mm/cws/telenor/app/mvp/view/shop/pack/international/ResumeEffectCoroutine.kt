/*
 * Resets the international grid on resume. It launches a coroutine on the given scope that
 * animates back to the first item, then releases focus and hides the soft keyboard.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.international

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun resumeEffectCoroutine(
    scope: CoroutineScope,
    gridState: LazyGridState,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?,
) {
    scope.launch {
        // This suspends until the scroll animation ends, so focus is released only after the list
        // is back at the top.
        gridState.animateScrollToItem(0)
        try {
            focusRequester.freeFocus()
            softKeyboard?.hide()
        } catch (e: Exception) {
            // failures while dropping focus or hiding the keyboard are ignored
        }
    }
}
