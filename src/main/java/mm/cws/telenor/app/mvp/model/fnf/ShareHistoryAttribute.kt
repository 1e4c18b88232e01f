package mm.cws.telenor.app.mvp.model.fnf

import android.graphics.Bitmap
import unnamed.JsonName

/**
 * image and name carry no JsonName mapping, unlike the other four fields.
 */
data class ShareHistoryAttribute(
    @JsonName("amount")
    var amount: Int? = null,
    @JsonName("msisdn")
    var msisdn: String? = null,
    @JsonName("transferAt")
    var transferAt: String? = null,
    @JsonName("transferee")
    var transferee: String? = null,
    var image: Bitmap? = null,
    var name: String? = null
)
