/*
 * Holds a button's text variants and a link read by Gson; every field is a nullable String
 * defaulting to null, so absent JSON keys stay null.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import com.google.gson.annotations.SerializedName

data class ShakeNwinButton(
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("summary")
    var summary: String? = null,
    @SerializedName("summaryAfter")
    var summaryAfter: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("titleBefore")
    var titleBefore: String? = null,
)
