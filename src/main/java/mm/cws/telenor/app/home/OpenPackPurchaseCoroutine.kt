/*
 * Opens the pack purchase screen under the tag "promo" for the given pack and passes the pack's
 * autoRenew value as the request argument.
 */
package mm.cws.telenor.app.home

import mm.cws.telenor.app.mvp.model.shop.Pack
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment

internal fun HomeFragment.openPackPurchaseCoroutine(item: Pack) {
    PackPurchaseFragment.show(
        parentFragmentManager,
        "promo",
        pack = item,
        request = item.autoRenew
    )
}
