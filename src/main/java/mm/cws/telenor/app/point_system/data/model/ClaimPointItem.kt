package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * Every field is nullable, so a key missing from the JSON becomes null.
 */
@Parcelize
data class ClaimPointItem(

    @JsonName("campaign_name")
    val campaignName: String?,

    @JsonName("claim_date")
    val claimDate: String?,

    @JsonName("enable")
    val enable: Boolean?,

    @JsonName("id")
    val id: Int?,

    @JsonName("label")
    val label: String?,

    @JsonName("point")
    val point: Int?
): Parcelable
