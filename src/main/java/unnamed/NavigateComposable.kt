/*
 * Terms destination that passes the controller's navigate function straight to the screen.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun NavigateComposable(navigator: NavHostController) {
    TncScreen(onNavigate = navigator::navigate)
}
