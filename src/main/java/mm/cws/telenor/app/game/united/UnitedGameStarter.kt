/*
 * Serializable level, lock flag and optional match type; decoding input without matchType yields
 * null there.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data class UnitedGameStarter(
    val level: Int,
    val isLock: Boolean,
    val matchType : Int? = null
)
