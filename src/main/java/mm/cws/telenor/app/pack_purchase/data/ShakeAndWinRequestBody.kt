/*
 * Body for the shake-and-win POST, sent as JSON with a single requestId key.
 */
package mm.cws.telenor.app.pack_purchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ShakeAndWinRequestBody(
    @SerializedName("requestId") private val requestId: Int? = null
) : Parcelable
