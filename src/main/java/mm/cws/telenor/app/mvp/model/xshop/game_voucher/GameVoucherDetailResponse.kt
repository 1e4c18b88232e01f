/*
 * Gson-mapped wrapper pairing a status string with nullable GameVoucherData, each defaulting to
 * null.
 */
package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import com.google.gson.annotations.SerializedName

data class GameVoucherDetailResponse(
    @SerializedName("data")
    var data: GameVoucherData? = null,
    @SerializedName("status")
    var status: String? = null
)
