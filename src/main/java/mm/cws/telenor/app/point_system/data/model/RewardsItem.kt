/*
 * Describes one redeemable reward, read by Gson using the JSON keys given in SerializedName and
 * parcelable so it can pass between Android components. Every constructor field is nullable, so a
 * missing key yields null rather than a failure.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

@Parcelize
data class RewardsItem(

    @field:SerializedName("category")
    val category: String?,

    @field:SerializedName("desc")
    val desc: String?,

    @field:SerializedName("image")
    val image: ImageUrl?,

    @field:SerializedName("logo")
    val logo: ImageUrl?,

    @field:SerializedName("keyword")
    val keyword: String?,

    @field:SerializedName("partner")
    val partner: String?,

    @field:SerializedName("redeemPoint")
    val redeemPoint: Double?,

    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("rewardPointCost")
    val rewardPointCost: Double?,

    @field:SerializedName("rewardPointCostUnit")
    val rewardPointCostUnit:String?

) : Parcelable {

    /**
     * Compares against the exact lowercase string "telco", so a null type or different casing
     * gives false.
     */
    fun isTelco() = type == "telco"

    // Local UI state; not part of the parcel
    var isFavourite: Boolean = false

}
