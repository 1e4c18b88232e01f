/*
 * Gson request body naming a tune by its string id; songTitle and giftTo are optional and default
 * to null.
 */
package mm.cws.telenor.app.api.model.requestmodel.mytune

import com.google.gson.annotations.SerializedName

data class BuyReqModel(
    @SerializedName("id")
    var id: String,
    @SerializedName("songTitle")
    var songTitle: String? = null,
    @SerializedName("giftTo")
    var giftTo: String? = null,
)
