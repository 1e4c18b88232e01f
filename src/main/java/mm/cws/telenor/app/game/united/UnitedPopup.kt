/*
 * Serializable popup payload; type becomes 0 when it is missing on decode.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data class UnitedPopup(
    val title: String, val message: String, val type: Int = 0
)
