/*
 * Holds a total and a remaining count read from JSON by Gson, and can be passed between Android
 * components as a Parcelable.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ProgressBar(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("remaining") val remaining: Int? = null
) : Parcelable {
    // Amount already consumed; null unless both values are known
    val progress: Int?
        get() = if (remaining != null && total != null) {
            // For example, total 100 and remaining 30 give 70.
            total - remaining
        } else null
}
