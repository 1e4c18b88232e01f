/*
 * Request body for an invoice call, where Gson writes the recharge number under the
 * recharge_msisdn key rather than rechargeMsisdn.
 */
package mm.cws.telenor.app.tpay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class TPayRequestBody(
        @SerializedName("amount")
        val amount: Int? = null,
        @SerializedName("recharge_msisdn")
        val rechargeMsisdn: String? = null
) : Parcelable
