/*
 * Gson-mapped model of the telemedicine dashboard payload: text details, a direct-call value, one
 * hyperlink and a list of image segments. Every field is nullable, so missing JSON keys become
 * null.
 */
package mm.cws.telenor.app.telemedicine.data.model

import mm.cws.telenor.app.data.model.ImageUrl

import com.google.gson.annotations.SerializedName

data class TelemedicineDashboardResponse(
    @SerializedName("details")
    val details: String?,

    @SerializedName("directCall")
    val directCall: String?,

    @SerializedName("hyperLink")
    val hyperLink: HyperLink?,

    @SerializedName("imageSegment")
    val imageSegment: List<ImageSegment?>?,
) {
    /**
     * linkInApp is an integer flag rather than a boolean.
     */
    data class HyperLink(
        @SerializedName("link")
        val link: String?,

        @SerializedName("linkInApp")
        val linkInApp: Int?,

        @SerializedName("linkText")
        val linkText: String?
    )

    /**
     * A single banner tile. The list that holds these may itself contain null entries, which the
     * banner mapper drops.
     */
    data class ImageSegment(
        @SerializedName("image")
        val image: ImageUrl?,

        @SerializedName("link")
        val link: String?,

        @SerializedName("linkInApp")
        val linkInApp: Int?
    )
}
