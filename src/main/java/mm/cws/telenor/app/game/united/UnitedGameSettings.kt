/*
 * Serializable singleton without properties; equality and toString come from the data object
 * declaration.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

@Serializable
data object UnitedGameSettings
