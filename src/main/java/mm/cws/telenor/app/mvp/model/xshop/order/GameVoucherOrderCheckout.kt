/*
 * Gson-mapped top-level checkout reply pairing a status string with an optional data payload.
 */
package mm.cws.telenor.app.mvp.model.xshop.order

import com.google.gson.annotations.SerializedName

data class GameVoucherOrderCheckout(
        @SerializedName("data") var data: GameVoucherOrderCheckoutData? = null,
        @SerializedName("status") var status: String? = null
)
