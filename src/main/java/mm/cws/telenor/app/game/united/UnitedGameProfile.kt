/*
 * Stateless serializable singleton with no fields, so it carries no data when encoded.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameProfile
