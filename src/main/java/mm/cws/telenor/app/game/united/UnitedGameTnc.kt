/*
 * Property-less serializable singleton; encoding it writes an empty structure with no fields.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameTnc
