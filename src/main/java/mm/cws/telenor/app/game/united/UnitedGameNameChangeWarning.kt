/*
 * Serializable singleton holding no state, so its encoded form has no fields.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameNameChangeWarning
