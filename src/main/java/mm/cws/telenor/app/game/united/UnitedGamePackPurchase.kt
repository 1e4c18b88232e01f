/*
 * Stateless serializable singleton; as a data object, its toString prints just its simple name.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGamePackPurchase
