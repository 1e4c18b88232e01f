package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameNameChangeWarning

/**
 * Shows the warning as a dialog; dismissing it and choosing NavigateBack both end in the same
 * navigator call. Every other route is navigated to with options popping this warning (inclusive),
 * single top.
 */
@Composable
internal fun NameChangeWarningDestination(navigator: NavHostController) {
    Dialog(
        onDismissRequest = { navigator.navigateUp() },
        properties = dialogProperties(),
    ) {
        NameChangeWarning(
            modifier = Modifier.fillMaxWidth(0.9f),
            onNavigate = { destination ->
                when (destination) {
                    is NavigateBack -> navigator.navigateUp()
                    else -> navigator.navigate(
                        destination,
                        navOptions {
                            popUpTo(UnitedGameNameChangeWarning::class) { inclusive = true }
                            launchSingleTop = true
                        },
                    )
                }
            },
        )
    }
}
