/*
 * Orders offers by offerPrice, highest first; the swapped compareValues arguments also put null
 * prices last.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp.promo

import mm.cws.telenor.app.mvp.model.shop.OffersItem

class PriceDescComparator : Comparator<OffersItem> {
    override fun compare(item1: OffersItem, item2: OffersItem): Int {
        return compareValues(item2.offerPrice, item1.offerPrice)
    }
}
