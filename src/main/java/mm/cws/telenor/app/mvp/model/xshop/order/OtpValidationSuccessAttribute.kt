/*
 * Item and voucher result after OTP validation; Serializable like its enclosing data and response
 * classes, with each field left null when the JSON omits it.
 */
package mm.cws.telenor.app.mvp.model.xshop.order

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class OtpValidationSuccessAttribute(
        @SerializedName("itemName") var itemName: String? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("price") var price: Int? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("voucherCode") var voucherCode: String? = null
) : Serializable
