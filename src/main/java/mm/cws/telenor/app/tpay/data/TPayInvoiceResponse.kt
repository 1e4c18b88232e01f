/*
 * Top-level invoice response body: the nested data object and a status string, both null when
 * absent.
 */
package mm.cws.telenor.app.tpay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class TPayInvoiceResponse(
        @SerializedName("data")
        val data: Data? = null,
        @SerializedName("status")
        val status: String? = null
) : Parcelable
