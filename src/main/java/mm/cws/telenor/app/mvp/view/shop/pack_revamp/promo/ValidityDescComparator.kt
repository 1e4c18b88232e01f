/*
 * Orders offers by offerValidity, longest first; the swapped compareValues arguments also put null
 * validity last.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp.promo

import mm.cws.telenor.app.mvp.model.shop.OffersItem

class ValidityDescComparator : Comparator<OffersItem> {
    override fun compare(item1: OffersItem, item2: OffersItem): Int {
        return compareValues(item2.offerValidity, item1.offerValidity)
    }
}
