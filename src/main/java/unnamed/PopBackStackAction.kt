/*
 * Turns popBackStack on the given controller into a () -> Unit callback.
 */
package unnamed

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
