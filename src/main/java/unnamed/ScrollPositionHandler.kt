/*
 * For each tap position it receives, clears focus through FocusNavigatorDefaults and then hides
 * the soft keyboard when one was supplied.
 */
package unnamed

import kotlin.Unit

internal class ScrollPositionHandler(
    private val focusNavigator: FocusNavigator,
    private val softKeyboard: SoftKeyboard?
) : Function1<Offset2, Unit> {

    override fun invoke(position: Offset2) {
        handlePosition(position.packedValue())
    }

    private fun handlePosition(position: Long) {
        FocusNavigatorDefaults.clearFocus(focusNavigator, false, 1, null)
        softKeyboard?.hide()
    }
}
