package mm.cws.telenor.app.pack_purchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Unlike the pack body, no field has a default, so every value must be passed, even if null.
 */
@Parcelize
data class InsuranceReqData(
    @JsonName("beneficiaryContact") private val beneficiaryContact: String?,
    @JsonName("beneficiaryName") private val beneficiaryName: String?,
    @JsonName("emailAddress") private val emailAddress: String?,
    @JsonName("name") private val name: String?,
    @JsonName("nrcOrPassport") private val nrcOrPassport: String?,
    @JsonName("types") private var types: List<String>?,
) : Parcelable
