/*
 * Four serializable singleton destinations for the tab navigation; the interface is sealed, so a
 * `when` over a route must cover all four.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui.navigation

import kotlinx.serialization.Serializable

sealed interface FifaTabRoute {
    @Serializable
    data object Matches : FifaTabRoute

    @Serializable
    data object History : FifaTabRoute

    @Serializable
    data object Results : FifaTabRoute

    @Serializable
    data object TnC : FifaTabRoute
}
