/*
 * Carries one sellable pack, read by Gson from the annotated JSON keys and Parcelable so it can
 * pass between Android components.
 */
package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key gives null; check amount, earning and lmsPoint
 * before doing arithmetic.
 */
@Parcelize
data class AssociateSellPack(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("amount_unit")
    val amountUnit: String?,
    @SerializedName("earning")
    val earning: Double?,
    @SerializedName("earning_type")
    val earningType: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("validity_text")
    val validityText: String?,
    @SerializedName("lms_point")
    val lmsPoint: Double?,


    ): Parcelable
