/*
 * A no-argument function object that calls navigateUp on the app navigator it holds.
 */
package unnamed

import androidx.navigation.NavHostController

internal class PackPurchaseNavigateUpAction(private val appNavigator: NavHostController) : Function0<Unit> {
    override fun invoke() {
        appNavigator.navigateUp()
    }
}
