/*
 * Holds order details that Gson reads from JSON keys named exactly like each property.
 */
package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import com.google.gson.annotations.SerializedName

/**
 * All six properties are nullable and default to null; price is kept as a String while requestId
 * is an Int.
 */
data class GameVoucherOrderAttribute(
    @SerializedName("itemName")
    var itemName: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("requestId")
    var requestId: Int? = null,
    @SerializedName("userId")
    var userId: String? = null
)
