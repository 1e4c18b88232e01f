package mm.cws.telenor.app.mvp.model.shop

import com.google.gson.annotations.SerializedName

/**
 * Every field except isClicked defaults to null. isClicked has no SerializedName and defaults to false.
 */
data class PackWrapper(
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("offers")
        var offers: ArrayList<Pack>? = null,

        @SerializedName("priority")
        var priority: Int? = null,

        @SerializedName("subCategory")
        var subCategory: String? = null,

        @SerializedName("cardInfo")
        var cardInfo: CardInfo? = null,

        var isClicked: Boolean = false

)
