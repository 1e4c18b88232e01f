/*
 * Serializable data object with no fields, so all references share one value.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameLevel
