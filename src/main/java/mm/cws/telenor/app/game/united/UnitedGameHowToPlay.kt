/*
 * Serializable singleton with no properties, so every instance encodes the same.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameHowToPlay
