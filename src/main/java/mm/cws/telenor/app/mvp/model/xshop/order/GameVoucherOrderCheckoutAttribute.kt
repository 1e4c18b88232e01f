/*
 * Holds the numeric request id Gson reads from the checkout attribute.
 */
package mm.cws.telenor.app.mvp.model.xshop.order

import com.google.gson.annotations.SerializedName

data class GameVoucherOrderCheckoutAttribute(
        @SerializedName("requestId") var requestId: Int? = null
)
