/*
 * Serializable singleton with no fields, so its encoded form holds no data.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameHistory
