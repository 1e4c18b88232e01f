package unnamed

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.navigation.NavOptionsBuilder
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedPackPurchaseConfirm
import mm.cws.telenor.app.game.united.purchase.purchaseConfirmPopup

/**
 * confirm is passed through unchanged to the popup on every composition.
 */
internal class PackPurchaseBody(
    private val confirm: UnitedPackPurchaseConfirm,
    private val appNavigator: AppNavigator,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        purchaseConfirmPopup(
            confirm = confirm,
            modifier = ci5.g(0.9f),
            navigate = PackPurchaseRouter(appNavigator),
        )
    }

    /**
     * NavigateBack is split off; any other route navigates with options popping to
     * UnitedPackPurchaseConfirm.
     */
    private class PackPurchaseRouter(private val appNavigator: AppNavigator) : Function1<Any, Unit> {
        override fun invoke(p1: Any) {
            when (p1) {
                is NavigateBack -> appNavigator.m0()
                else -> appNavigator.navigate(
                    p1,
                    buildNavOptions(PackPurchaseOptions(launchSingleTop = true, inclusive = true)),
                )
            }
        }

        private class PackPurchaseOptions(private val launchSingleTop: Boolean, private val inclusive: Boolean) :
            Function1<NavOptionsBuilder, Unit> {
            override fun invoke(p1: NavOptionsBuilder) {
                configureNavOptions(p1)
            }

            private fun configureNavOptions(navOptionsBuilder: NavOptionsBuilder) {
                // Pops to the confirm popup's own route class; inclusive goes to the popUpTo
                // block, then launchSingleTop is applied.
                navOptionsBuilder.popUpTo(UnitedPackPurchaseConfirm::class, PackPurchasePopUpTo(inclusive))
                navOptionsBuilder.i(launchSingleTop)
            }

            private class PackPurchasePopUpTo(private val inclusive: Boolean) : Function1<nn6, Unit> {
                override fun invoke(p1: nn6) {
                    configurePopUpTo(p1)
                }

                private fun configurePopUpTo(popUpTo: nn6) {
                    popUpTo.c(inclusive)
                }
            }
        }
    }
}
