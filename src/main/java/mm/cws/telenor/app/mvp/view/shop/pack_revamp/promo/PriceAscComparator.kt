/*
 * Orders offers by offerPrice, lowest first; compareValues places null prices before any priced
 * offer.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp.promo

import mm.cws.telenor.app.mvp.model.shop.OffersItem

class PriceAscComparator : Comparator<OffersItem> {
    override fun compare(item1: OffersItem, item2: OffersItem): Int {
        return compareValues(item1.offerPrice, item2.offerPrice)
    }
}
