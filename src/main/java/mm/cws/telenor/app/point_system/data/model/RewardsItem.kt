package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * isFavourite sits outside the constructor, so equals, hashCode and copy ignore it and it is false
 * after unparceling.
 */
@Parcelize
data class RewardsItem(

    @field:JsonName("category")
    val category: String?,

    @field:JsonName("desc")
    val desc: String?,

    @field:JsonName("image")
    val image: ImageUrl?,

    @field:JsonName("logo")
    val logo: ImageUrl?,

    @field:JsonName("keyword")
    val keyword: String?,

    @field:JsonName("partner")
    val partner: String?,

    @field:JsonName("redeemPoint")
    val redeemPoint: Double?,

    @field:JsonName("title")
    val title: String?,

    @field:JsonName("type")
    val type: String?,

    @field:JsonName("rewardPointCost")
    val rewardPointCost: Double?,

    @field:JsonName("rewardPointCostUnit")
    val rewardPointCostUnit:String?

) : Parcelable {

    /**
     * Exact, case-sensitive match; a null or differently cased type gives false.
     */
    fun isTelco() = type == "telco"

    // Local UI state; not part of the parcel
    var isFavourite: Boolean = false

}
