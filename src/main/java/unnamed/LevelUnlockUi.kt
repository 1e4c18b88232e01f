/*
 * Immutable screen state: a numeric state, loading and low-balance flags, and optional success or
 * error alerts and theme type.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert

data class LevelUnlockUi(
    val state: Int = 0,
    val loading: Boolean = false,
    val success: Alert? = null,
    val error: Alert? = null,
    val balanceLow: Boolean = false,
    val themeType: Int? = null,
)
