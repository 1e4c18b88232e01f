/*
 * Orders offers by offerValidity, shortest first; compareValues places null validity before any
 * set value.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp.promo

import mm.cws.telenor.app.mvp.model.shop.OffersItem

class ValidityAscComparator : Comparator<OffersItem> {
    override fun compare(item1: OffersItem, item2: OffersItem): Int {
        return compareValues(item1.offerValidity, item2.offerValidity)
    }
}
