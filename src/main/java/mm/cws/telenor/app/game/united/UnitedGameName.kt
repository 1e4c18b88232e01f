/*
 * Serializable value with a single nullable name; null is kept and encoded as null.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data class UnitedGameName(
    val name: String?
)
