/*
 * One game item entry read from JSON, with mutable nullable fields and a nested Price.
 */
package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import com.google.gson.annotations.SerializedName

data class GameItem(

    @SerializedName("sku")
    var sku: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("price")
    var price: Price? = null
)
