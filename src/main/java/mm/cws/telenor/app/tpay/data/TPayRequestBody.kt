package mm.cws.telenor.app.tpay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * The JSON key for the recharge number is snake_case, unlike the camelCase keys in the response.
 */
@Parcelize
data class TPayRequestBody(
        @JsonName("amount")
        val amount: Int? = null,
        @JsonName("recharge_msisdn")
        val rechargeMsisdn: String? = null
) : Parcelable
