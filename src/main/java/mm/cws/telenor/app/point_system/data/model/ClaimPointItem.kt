/*
 * Parcelable, Gson-mapped record of one claimable point entry: campaign, claim date, label, points
 * and enable flag.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing id or point.
 */
@Parcelize
data class ClaimPointItem(

    @SerializedName("campaign_name")
    val campaignName: String?,

    @SerializedName("claim_date")
    val claimDate: String?,

    @SerializedName("enable")
    val enable: Boolean?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("point")
    val point: Int?
): Parcelable
