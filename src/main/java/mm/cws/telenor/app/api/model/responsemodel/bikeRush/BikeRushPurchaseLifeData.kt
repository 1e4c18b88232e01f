/*
 * Gson model for the purchase-life reply, holding the title and message text to show the user.
 */
package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import com.google.gson.annotations.SerializedName

data class BikeRushPurchaseLifeData(

    @SerializedName("message")
    var message: String?,

    @SerializedName("title")
    var title: String?
) {

    override fun toString(): String {
        return "BikeRushPurchaseLifeData(message=$message, title=$title)"
    }
}
