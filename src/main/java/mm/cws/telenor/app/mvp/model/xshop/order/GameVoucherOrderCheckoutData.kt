/*
 * Checkout payload that Gson fills from JSON, grouping common app settings, the request-id
 * attribute, a language string and a type string; any field may be null.
 */
package mm.cws.telenor.app.mvp.model.xshop.order

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class GameVoucherOrderCheckoutData(
        @SerializedName("appSettings") var appSettings: CommonApiSettings? = null,
        @SerializedName("attribute") var attribute: GameVoucherOrderCheckoutAttribute? = null,
        @SerializedName("responseLanguage") var responseLanguage: String? = null,
        @SerializedName("type") var type: String? = null
)
