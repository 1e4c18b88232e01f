package mm.cws.telenor.app.game.united.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class representing a Special Life item in the game.
 *
 * Implements the [Purchase] interface to represent a purchasable item for the player.
 *
 * @property chances The number of lives (chances) of the item
 * @property desc Description of the special life item
 * @property offerId The ID of the offer associated with the item
 * @property title The title or name of the special life item
 * @property price The price of the special life item, represented as a Float
 */
@Parcelize
data class SpecialLife(
    override val chances: Int? = null,
    override val desc: String? = null,
    override val offerId: String? = null,
    override val title: String? = null,
    override val price: Float? = null
) : Parcelable, Purchase
