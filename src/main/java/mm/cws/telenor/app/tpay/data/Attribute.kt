/*
 * Holds the invoice details parsed from the JSON attribute object and converts them into a
 * TPayRequest for a chosen service. Every field is nullable, so missing JSON keys leave nulls,
 * which toTransaction replaces with defaults.
 */
package mm.cws.telenor.app.tpay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import unnamed.TPayRequest
import unnamed.TPayService

@Parcelize
data class Attribute(
        @SerializedName("eloadAmount")
        val eloadAmount: Int? = null,
        @SerializedName("amount")
        val amount: Int? = null,
        @SerializedName("eloadType")
        val eloadType: Int? = null,
        @SerializedName("ref4")
        val ref4: String? = null,
        @SerializedName("ref3")
        val ref3: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("ref2")
        val ref2: String? = null,
        @SerializedName("eloadMsisdn")
        val eloadMsisdn: String? = null,
        @SerializedName("transactionCode")
        val transactionCode: String? = null,
        @SerializedName("ref1")
        val ref1: String? = null,
        @SerializedName("msisdn")
        val msisdn: String? = null
) : Parcelable {
    /**
     * Missing strings become empty, missing amounts become 0 and a missing eloadType becomes -1.
     * For example, an attribute with only amount 500 yields amount 500, eloadAmount 0, eloadType
     * -1 and empty text fields.
     */
    fun toTransaction(tPayService: TPayService): TPayRequest {
        return TPayRequest(
                service = tPayService,
                transactionCode = transactionCode ?: "",
                amount = amount ?: 0,
                description = description ?: "",
                msisdn = msisdn ?: "",
                eloadMsisdn = eloadMsisdn ?: "",
                eloadAmount = eloadAmount ?: 0,
                eloadType = eloadType ?: -1,
                ref1 = ref1.orEmpty(),
                ref2 = ref2.orEmpty(),
                ref3 = ref3.orEmpty(),
                ref4 = ref4.orEmpty()
        )

    }
}
