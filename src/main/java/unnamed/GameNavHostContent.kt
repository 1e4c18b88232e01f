package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Every back stack entry shows the same dialog here, because the entry's arguments are never read.
 */
internal class GameNavHostContent(private val appNavigator: AppNavigator) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        DialogHost(
            onDismissRequest = PopBackStackAction(appNavigator),
            properties = dialogProperties(),
            content = PackPurchaseContent(appNavigator),
        )
    }
}
