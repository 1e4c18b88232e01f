/*
 * Carries the buyer and beneficiary details that BuyPackRequestBody nests under its insurance key;
 * Gson reads the private fields by reflection, so they need no getters.
 */
package mm.cws.telenor.app.pack_purchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class InsuranceReqData(
    @SerializedName("beneficiaryContact") private val beneficiaryContact: String?,
    @SerializedName("beneficiaryName") private val beneficiaryName: String?,
    @SerializedName("emailAddress") private val emailAddress: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("nrcOrPassport") private val nrcOrPassport: String?,
    @SerializedName("types") private var types: List<String>?,
) : Parcelable
