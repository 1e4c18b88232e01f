package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable

/**
 * Serializable flag object; exit defaults to false when not set.
 */
@Serializable
data class NavigateBack(val exit: Boolean = false)
