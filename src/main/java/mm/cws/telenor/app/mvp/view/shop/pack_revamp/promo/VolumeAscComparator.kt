/*
 * Orders offers by offerVolume, smallest first; compareValues places null volume before any set
 * value.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp.promo

import mm.cws.telenor.app.mvp.model.shop.OffersItem

class VolumeAscComparator : Comparator<OffersItem> {
    override fun compare(item1: OffersItem, item2: OffersItem): Int {
        return compareValues(item1.offerVolume, item2.offerVolume)
    }
}
