/*
 * Reads an offer item and a terms string from a Bundle by fixed keys; both may be null.
 */
package unnamed

import android.os.Bundle
import mm.cws.telenor.app.mvp.model.shop.OffersItem

fun Bundle.getOfferItem(): OffersItem? {
    return getParcelableBackwardCompat(
        /* key = */ "offer",
        /* clazz = */ OffersItem::class.java
    )
}

fun Bundle.getTermsAndConditions(): String? {
    return this.getString("aya_tnc")
}
