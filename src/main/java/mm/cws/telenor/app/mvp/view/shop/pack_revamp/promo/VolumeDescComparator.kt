/*
 * Orders offers by offerVolume, largest first; the swapped compareValues arguments also put null
 * volume last.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp.promo

import mm.cws.telenor.app.mvp.model.shop.OffersItem

class VolumeDescComparator : Comparator<OffersItem> {
    override fun compare(item1: OffersItem, item2: OffersItem): Int {
        return compareValues(item2.offerVolume, item1.offerVolume)
    }
}
