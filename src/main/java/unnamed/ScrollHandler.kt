/*
 * Installs tap detection on a pointer scope and hands each tap to a ScrollPositionHandler built
 * from the same focus navigator and optional keyboard. The other handler arguments are left null.
 */
package unnamed

import kotlin.Unit

internal class ScrollHandler(
    private val focusNavigator: FocusNavigator,
    private val softKeyboard: SoftKeyboard?
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(scope: PointerScope) {
        TapGestures.detectTaps(
            scope,
            null,
            null,
            null,
            ScrollPositionHandler(focusNavigator, softKeyboard),
            7,
            null
        )
    }
}
