package mm.cws.telenor.app.mvp.model.xshop

import unnamed.JsonName

/**
 * The link_in_app key maps to linkInApp; both Int flags stay null when absent.
 */
data class DataItem(
    @JsonName("image")
    val image: Image? = null,
    @JsonName("link")
    val link: String? = null,
    @JsonName("isAccess")
    val isAccess: Int? = null,
    @JsonName("link_in_app")
    val linkInApp: Int? = null
)
