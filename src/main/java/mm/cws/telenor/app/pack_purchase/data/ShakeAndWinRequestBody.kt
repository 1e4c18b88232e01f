package mm.cws.telenor.app.pack_purchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * requestId defaults to null, so the body can be built with no arguments.
 */
@Parcelize
data class ShakeAndWinRequestBody(
    @JsonName("requestId") private val requestId: Int? = null
) : Parcelable
