/*
 * Holds a profile progress entry with an icon, a title and an integer percentage, each nullable
 * and read from same-named JSON keys.
 */
package mm.cws.telenor.app.api.model.responsemodel.settings

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

data class ProfileProgress(
    @SerializedName("icon") val icon: ImageUrl?,
    @SerializedName("progressPercentage") val progressPercentage: Int?,
    @SerializedName("title") val title: String?
)
