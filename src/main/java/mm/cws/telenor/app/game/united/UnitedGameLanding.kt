/*
 * Stateless serializable singleton; encoding it writes no field values at all.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameLanding
