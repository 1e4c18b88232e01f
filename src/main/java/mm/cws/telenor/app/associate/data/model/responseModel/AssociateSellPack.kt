package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Every field is nullable, so readers must handle null. Parcelize writes only these constructor
 * properties into the parcel.
 */
@Parcelize
data class AssociateSellPack(
    @JsonName("amount")
    val amount: Double?,
    @JsonName("amount_unit")
    val amountUnit: String?,
    @JsonName("earning")
    val earning: Double?,
    @JsonName("earning_type")
    val earningType: String?,
    @JsonName("id")
    val id: Int?,
    @JsonName("title")
    val title: String?,
    @JsonName("type")
    val type: String?,
    @JsonName("validity_text")
    val validityText: String?,
    @JsonName("lms_point")
    val lmsPoint: Double?,


    ): Parcelable
