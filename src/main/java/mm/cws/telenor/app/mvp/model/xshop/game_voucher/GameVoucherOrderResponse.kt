/*
 * Top-level order reply from Gson: a status string plus the GameVoucherOrderData payload, both
 * nullable.
 */
package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import com.google.gson.annotations.SerializedName

data class GameVoucherOrderResponse(
    @SerializedName("data")
    var data: GameVoucherOrderData? = null,
    @SerializedName("status")
    var status: String? = null
)
