/*
 * Gson model with nullable price and title, made Parcelable by @Parcelize so it can be passed in a
 * Bundle or Intent.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RemoteLevel(
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable
