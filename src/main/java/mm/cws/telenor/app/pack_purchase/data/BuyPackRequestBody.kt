package mm.cws.telenor.app.pack_purchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * All fields are optional, so callers name only those a purchase needs.
 */
@Parcelize
data class BuyPackRequestBody(
    @JsonName("isCmp") private val isCmp: Int? = null,
    @JsonName("packId") private val packId: Int? = null,
    @JsonName("fee") private val fee: Double? = null,
    @JsonName("offerId") private val offerId: String? = null,
    @JsonName("insurance") private val insuranceData: InsuranceReqData? = null,
    @JsonName("socialOption") private val socialOption: String? = null
) : Parcelable {
    /**
     * Empty, but lets companion extension functions be declared on this type.
     */
    companion object
}
