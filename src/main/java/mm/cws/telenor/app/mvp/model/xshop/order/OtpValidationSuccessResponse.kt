/*
 * Top-level OTP validation reply pairing a status string with its data, Serializable as a whole.
 */
package mm.cws.telenor.app.mvp.model.xshop.order

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class OtpValidationSuccessResponse(
        @SerializedName("data") var data: OtpValidationSuccessData? = null,
        @SerializedName("status") var status: String? = null
) : Serializable
