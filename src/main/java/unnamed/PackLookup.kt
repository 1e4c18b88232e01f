package unnamed

import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp
import mm.cws.telenor.app.mvp.model.shop.Pack
import mm.cws.telenor.app.mvp.model.shop.PackRevamp

/** The pack purchase view model's role as the pack lookup (PackPurchaseViewModel2). */
interface PackRepository

/** The promo pack whose id is [id]; the promo list has one category, so [categoryTabId] is not needed. */
fun List<Pack>.findPack(categoryTabId: String, id: String): Pack? =
    firstOrNull { it.id?.toString() == id }

/**
 * The pack [id] in the tab [categoryTabId] of the shop's lists; when that tab is not the selected
 * one, [selectTab] selects it.
 */
fun AttributePacksRevamp.resolvePack(
    categoryTabId: String,
    id: String,
    selectedTab: String?,
    selectTab: (String) -> Unit,
): Pack? {
    val tab: PackRevamp? = when (categoryTabId) {
        "voice" -> voice
        "sms" -> sms
        "other" -> other
        "game" -> game
        "superhtaw" -> superhtaw
        "entertainment" -> entertainment
        "autorenew" -> autorenew
        "data" -> data
        "unlimitedentertainment" -> unlimitedEntertainment
        else -> null
    }
    val pack = tab?.offers?.firstOrNull { it?.id?.toString() == id }?.toPack() ?: return null
    if (selectedTab != categoryTabId) selectTab(categoryTabId)
    return pack
}

/** The shop's request interval and last pack lists, as the packs/other answer sets them. */
object RequestIntervalConfig {
    var interval: Int? = null
        private set
    var revamp: AttributePacksRevamp? = null
        private set

    fun setInterval(value: Int?) {
        interval = value
    }

    fun setRevamp(value: AttributePacksRevamp?) {
        revamp = value
    }
}
