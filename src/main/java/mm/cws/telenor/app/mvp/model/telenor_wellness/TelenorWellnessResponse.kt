/*
 * Top-level Gson envelope that pairs the wellness data with a status string.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import com.google.gson.annotations.SerializedName

data class TelenorWellnessResponse(
    @SerializedName("data")
    var data: TelenorWellnessData? = null,
    @SerializedName("status")
    var status: String? = null
)
