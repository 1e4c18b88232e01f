package unnamed

import androidx.compose.foundation.layout.t
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navOptions
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameSettings

/**
 * Dialog destination content: shows the popup and forwards its navigation requests to the nav controller.
 */
internal class UnitedGameNavHostContent(private val navigator: xr5) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Dismissing the dialog and choosing NavigateBack both go through the same navigator call,
        // so both close the popup the same way.
        DialogHost(
            onDismiss = { navigator.m0() },
            modifier = ModifierDefaults.defaultModifier()
        ) {
            SettingsPopup(
                modifier = t.g(Modifier, 0.9f),
                onNavigate = { destination ->
                    when (destination) {
                        is NavigateBack -> navigator.m0()
                        else -> {
                            navigator.navigate(
                                route = destination,
                                navOptions = navOptions {
                                    // Removes the settings entry and everything above it, so going
                                    // back from the new destination does not reopen this dialog.
                                    popUpTo(route = UnitedGameSettings::class) { inclusive = true }
                                    i(true)
                                }
                            )
                        }
                    }
                }
            )
        }
    }
}
