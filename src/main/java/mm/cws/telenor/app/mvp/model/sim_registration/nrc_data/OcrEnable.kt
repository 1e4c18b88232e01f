package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import unnamed.JsonName

/**
 * imageFront and imageRear are nullable Ints rather than Booleans, so compare their values.
 */
data class OcrEnable(
    @JsonName("id")
    var id: Int? = null,
    @JsonName("imageFront")
    var imageFront: Int? = null,
    @JsonName("imageRear")
    var imageRear: Int? = null
)
