package mm.cws.telenor.app.mvp.model.loyalty

import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttribute
import unnamed.JsonName

/**
 * The all list holds LoyaltyOffersDataAttribute, unlike forMe and hotDeals, which hold HotDeal.
 */
data class Attribute(
    @JsonName("all")
    var all: List<LoyaltyOffersDataAttribute?>? = null,
    @JsonName("forMe")
    var forMe: List<HotDeal?>? = null,
    @JsonName("hotDeals")
    var hotDeals: List<HotDeal?>? = null
)
