/*
 * Fieldless serializable singleton; every reference to it is the same single instance.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameShop
