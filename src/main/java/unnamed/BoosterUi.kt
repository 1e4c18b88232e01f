/*
 * Immutable screen state: an integer state, two flags and two optional alerts.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert

data class BoosterUi(
    val state: Int = 0,
    val success: Alert? = null,
    val lowBalance: Boolean = false,
    val loading: Boolean = false,
    val alert: Alert? = null
)
