package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import mm.cws.telenor.app.game.united.UnitedPopup
import mm.cws.telenor.app.game.united.data.model.Alert

/**
 * Chooses a dialog or an alert from the decoded popup type. Every action only calls navigateBack.
 */
class PopupScreen(private val navigator: AppNavigator) : TernaryInvoker<NavBackStackEntry, m51, Int, Unit> {
    fun content(
        it: NavBackStackEntry,
        m: m51,
        i: Int
    ) {
        if (q51.H()) {
            q51.Q(
                -481697879,
                i,
                -1,
                "mm.cws.telenor.app.game.united.UnitedGameNavHost.<anonymous>.<anonymous> (UnitedGameNavigation.kt:169)"
            )
        }
        // An empty Bundle stands in for missing arguments, so decoding never sees null.
        val popup: UnitedPopup = BundleSerializer.decode(
            UnitedPopup.serializer(),
            it.arguments ?: Bundle(),
            it.destination.arguments
                .mapValues { it.value.a() }
        )
        // Type 1 shows a dialog, any other type a coloured alert
        if (popup.type == 1) {
            // Each branch passes its own constant to m.T and ends with m.N. Keep the constants
            // distinct and each pair inside its branch.
            m.T(-955213155)
            DialogHost(
                onDismiss = { navigator.navigateBack() },
                modifier = ModifierDefaults.defaultModifier(),
                content = Composables.composableLambda(
                    1023615098,
                    true,
                    { m: m51, i: Int ->
                        // Skip when the composer reports nothing has changed
                        if (i and 11 != 2 || !m.i()) {
                            if (q51.H()) {
                                q51.Q(
                                    1023615098,
                                    i,
                                    -1,
                                    "mm.cws.telenor.app.game.united.UnitedGameNavHost.<anonymous>.<anonymous>.<anonymous> (UnitedGameNavigation.kt:175)"
                                )
                            }
                            // Both the checkpoint click and the content action call navigateBack,
                            // so either one closes the dialog.
                            AlertDialog(
                                title = popup.title,
                                message = popup.message,
                                onCheckpointClick = { navigator.navigateBack() },
                                content = {
                                    navigator.navigateBack()
                                },
                                composer = m,
                                changed = 0,
                                default = 28,
                            )
                            if (q51.H()) {
                                q51.P()
                            }
                        } else {
                            m.K()
                        }
                    },
                    m,
                    54
                ),
                m,
                432,
                0
            )
            m.N()
        } else {
            m.T(-955197769)
            // The background depends on the type: 0 gives red, and any other value except 1 gives
            // green. For example, 2 gives green.
            UnitedGameAlert(
                alert = Alert(
                    message = popup.message,
                    title = popup.title
                ),
                background = if (popup.type == 0) DrawableResources.ic_united_popup_bg_red else DrawableResources.ic_united_popup_bg_green,
                onConfirm = {
                    navigator.navigateBack()
                },
                composer = m,
                changed = 0,
                default = 14,
            )
            m.N()
        }
        if (q51.H()) {
            q51.P()
        }
    }

    override operator fun invoke(
        it: NavBackStackEntry,
        transition: m51,
        i: Int,
    ) {
        content(it, transition, i)
    }
}
