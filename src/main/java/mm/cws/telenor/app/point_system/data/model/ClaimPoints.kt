/*
 * Gson-mapped response with claimable point items and an options message, both nullable.
 */
package mm.cws.telenor.app.point_system.data.model

import mm.cws.telenor.app.data.model.Message

import com.google.gson.annotations.SerializedName

data class ClaimPoints(

    @SerializedName("items")
    val items: List<ClaimPointItem>?,

    @SerializedName("options")
    val options: Message?
)
