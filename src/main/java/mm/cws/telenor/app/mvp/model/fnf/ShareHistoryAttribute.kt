package mm.cws.telenor.app.mvp.model.fnf

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * image and name carry no SerializedName mapping, unlike the other four fields.
 */
data class ShareHistoryAttribute(
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("transferAt")
    var transferAt: String? = null,
    @SerializedName("transferee")
    var transferee: String? = null,
    var image: Bitmap? = null,
    var name: String? = null
)
