package mm.cws.telenor.app.api.model.responsemodel.settings

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * progressPercentage is a nullable Int, and no range is enforced here.
 */
data class ProfileProgress(
    @JsonName("icon") val icon: ImageUrl?,
    @JsonName("progressPercentage") val progressPercentage: Int?,
    @JsonName("title") val title: String?
)
