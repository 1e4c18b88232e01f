/*
 * Routes for type-safe Navigation Compose. Each screen or popup is a serializable object without
 * arguments, so the object's class alone identifies the destination.
 */
package mm.cws.telenor.app.game.spinAndWin

import kotlinx.serialization.Serializable

/** The routes of the spin-and-win navigation host. */
object SpinAndWinDestinations {
    @Serializable
    object DashboardScreen

    @Serializable
    object HistoryScreen

    @Serializable
    object TermsAndConditionsScreen

    @Serializable
    object SpinPrizePopup

    @Serializable
    object NoSpinPopup
}
