package mm.cws.telenor.app.telemedicine.data.model

import mm.cws.telenor.app.data.model.ImageUrl

import unnamed.JsonName

/**
 * Every field is nullable, and imageSegment may also hold null entries, so readers must check each
 * level.
 */
data class TelemedicineDashboardResponse(
    @JsonName("details")
    val details: String?,

    @JsonName("directCall")
    val directCall: String?,

    @JsonName("hyperLink")
    val hyperLink: HyperLink?,

    @JsonName("imageSegment")
    val imageSegment: List<ImageSegment?>?,
) {
    /**
     * linkInApp is an Int flag, read through isOne() when mapped to a banner item.
     */
    data class HyperLink(
        @JsonName("link")
        val link: String?,

        @JsonName("linkInApp")
        val linkInApp: Int?,

        @JsonName("linkText")
        val linkText: String?
    )

    data class ImageSegment(
        @JsonName("image")
        val image: ImageUrl?,

        @JsonName("link")
        val link: String?,

        @JsonName("linkInApp")
        val linkInApp: Int?
    )
}
