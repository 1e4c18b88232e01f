/*
 * Stores an offer and the screen it came from in a Bundle under fixed keys, and opens the purchase
 * sheet for an offer. putOffer and the getters share the keys, so a bundle filled by putOffer
 * answers getOffer and getOfferSource.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import mm.cws.telenor.app.mvp.model.shop.OffersItem
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment

/**
 * An offer in a screen's arguments ("offer", and the screen it came
 * from, "offer_source"), and its purchase.
 */
object OfferArguments {
    @JvmStatic
    fun getOffer(bundle: Bundle): OffersItem? = BundleCompat.getParcelable(bundle, "offer", OffersItem::class.java)

    /**
     * This is true even when a null offer was stored, because the key is still present.
     */
    @JvmStatic
    fun hasOffer(bundle: Bundle): Boolean = bundle.containsKey("offer")

    @JvmStatic
    fun getOfferSource(bundle: Bundle): String? = bundle.getString("offer_source")

    /**
     * Returns the same bundle it was given, so calls can be chained.
     */
    @JvmStatic
    fun putOffer(bundle: Bundle, offer: OffersItem?, offerSource: String?): Bundle = bundle.apply {
        putParcelable("offer", offer)
        putString("offer_source", offerSource)
    }

    /** Opens the purchase sheet on the offer's pack. */
    @JvmStatic
    fun buyOffer(
        activity: FragmentActivity,
        offer: OffersItem?,
        offerSource: String?,
        category: String?,
        socialOption: String?,
        origin: String?,
    ) {
        // A null offer opens nothing.
        if (offer == null) return
        PackPurchaseFragment.show(
            activity.supportFragmentManager, offerSource, pack = offer.toPack(),
            socialOption = socialOption, category = category, origin = origin,
        )
    }
}
