package mm.cws.telenor.app.api.model.requestmodel.mytune

import unnamed.JsonName

/**
 * Only id is required; songTitle and giftTo stay null unless a caller sets them.
 */
data class BuyReqModel(
    @JsonName("id")
    var id: String,
    @JsonName("songTitle")
    var songTitle: String? = null,
    @JsonName("giftTo")
    var giftTo: String? = null,
)
