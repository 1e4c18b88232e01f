/*
 * Serializable holder of one level number, encoded with kotlinx.serialization.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data class UnitedLevelUnlock(val level: Int)
