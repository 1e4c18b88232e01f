/*
 * Gson model for a campaign payload; each field stays null when missing from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SpinAndWinCampaignInfo(
    @SerializedName("message")
    var message: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("title")
    var title: String? = null
)
