/*
 * One mutable list row for loyalty offers; type defaults to CATEGORY_NAME and every other field
 * may stay null or false.
 */
package unnamed

import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartner

data class LoyaltyOfferWrapper (
    var type: RowType = RowType.CATEGORY_NAME,
    var name: String? = null,
    var isLiked: Boolean = false,
    var id: Int? = null,
    var categoryName: CategoryKey? = null,
    var categoryItem: LoyaltyOffersDataAttributePartner? = null
)
