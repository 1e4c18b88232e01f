/*
 * Holds the JSON body that buyPack posts; every field is optional and defaults to null, so callers
 * set only what the purchase needs.
 */
package mm.cws.telenor.app.pack_purchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class BuyPackRequestBody(
    @SerializedName("isCmp") private val isCmp: Int? = null,
    @SerializedName("packId") private val packId: Int? = null,
    @SerializedName("fee") private val fee: Double? = null,
    @SerializedName("offerId") private val offerId: String? = null,
    @SerializedName("insurance") private val insuranceData: InsuranceReqData? = null,
    @SerializedName("socialOption") private val socialOption: String? = null
) : Parcelable {
    companion object
}
