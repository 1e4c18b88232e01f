package mm.cws.telenor.app.tpay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Both fields may be null, so callers must check data before reading the invoice.
 */
@Parcelize
data class TPayInvoiceResponse(
        @JsonName("data")
        val data: Data? = null,
        @JsonName("status")
        val status: String? = null
) : Parcelable
