/*
 * Serializable pack-purchase payload encoded with kotlinx.serialization. It carries the nullable
 * Purchase and OfferType properties plus a non-null isSpecial flag.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable
import mm.cws.telenor.app.game.united.data.model.OfferType
import mm.cws.telenor.app.game.united.data.model.Purchase

@Serializable
data class UnitedPackPurchaseConfirm(
    val isSpecial: Boolean,
    override val type: String?,
    override val desc: String?,
    override val offerId: String?,
    override val title: String?,
    override val chances: Int?,
    override val price: Float?,
) : Purchase, OfferType
