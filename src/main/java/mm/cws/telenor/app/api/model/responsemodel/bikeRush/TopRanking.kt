/*
 * Gson model for one leaderboard row that also serves as a SimpleListItem, so list code can
 * identify rows by the id built below.
 */
package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import unnamed.SimpleListItem

import com.google.gson.annotations.SerializedName

data class TopRanking(
    @SerializedName("coins")
    val coins: String?,
    @SerializedName("msisdn")
    val msisdn: String?
):SimpleListItem {

    /**
     * The id joins the number and coin count, so msisdn "A" with coins "10" gives "A10". A null
     * part turns into the text "null", and the same number with new coins yields a new id.
     */
    override fun getSimpleListItemId(): String {
        return msisdn + coins
    }

    override fun toString(): String {
        return "TopRanking(coins=$coins, msisdn=$msisdn)"
    }


}
