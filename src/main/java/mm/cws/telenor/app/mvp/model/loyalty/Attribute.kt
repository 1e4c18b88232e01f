/*
 * Gson-mapped offer lists: "all" holds LoyaltyOffersDataAttribute items, while "forMe" and
 * "hotDeals" hold HotDeal; lists and their elements may be null.
 */
package mm.cws.telenor.app.mvp.model.loyalty

import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttribute
import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("all")
    var all: List<LoyaltyOffersDataAttribute?>? = null,
    @SerializedName("forMe")
    var forMe: List<HotDeal?>? = null,
    @SerializedName("hotDeals")
    var hotDeals: List<HotDeal?>? = null
)
