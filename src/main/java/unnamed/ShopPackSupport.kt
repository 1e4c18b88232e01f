package unnamed

import mm.cws.telenor.app.game.united.data.model.Purchase
import mm.cws.telenor.app.game.united.data.remote.model.RemotePurchaseRequest
import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp
import mm.cws.telenor.app.mvp.model.shop.Pack
import mm.cws.telenor.app.mvp.model.shop.PackRevamp

/** A source of the shop's packs by category and name ([ShopPackRepository.loadPack]). */
interface PackSource

/** A lucky-chance purchase as the purchase calls send it: its offer id; none without one. */
object PurchaseDataMapper {
    fun toRemoteRequest(purchase: Purchase): RemotePurchaseRequest? = purchase.offerId?.let { RemotePurchaseRequest(it) }
}

/** The last packs/other reply, kept for the app's run so an empty pack cache is seeded without a call. */
object RevampCache {
    private var revamp: AttributePacksRevamp? = null

    fun load(): AttributePacksRevamp? = revamp

    fun save(value: AttributePacksRevamp) {
        revamp = value
    }
}

/** The pack of [packs] whose offer name or offer id is [name]. */
fun buildPack(packs: List<Pack>, name: String): Pack? = packs.firstOrNull { it.offerName == name || it.offerId == name }

/** The packs/other reply's categories (their JSON names) with their offers as packs. */
fun AttributePacksRevamp.toPackMap(): Map<String, List<Pack>> = listOf(
    "voice" to voice, "sms" to sms, "other" to other, "game" to game, "superhtaw" to superhtaw,
    "entertainment" to entertainment, "autorenew" to autorenew, "data" to data,
    "unlimitedentertainment" to unlimitedEntertainment,
).mapNotNull { (key, revamp: PackRevamp?) -> revamp?.offers?.let { key to it.mapNotNull { offer -> offer?.toPack() } } }.toMap()
