package mm.cws.telenor.app.mvp.model.loyalty

import unnamed.JsonName

/**
 * Either image field may be null, so callers need a fallback when one is absent.
 */
data class PartnerImageX(
    @JsonName("image2x")
    var image2x: String? = null,
    @JsonName("image3x")
    var image3x: String? = null
)
