/*
 * Serializable singleton with no properties; data object equality holds only against itself.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameTicketPrize
