package mm.cws.telenor.app.game.spinAndWin.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The spin-and-win chance a purchase earned (errors.spin or the purchase's "spin"): the popup shows
 * the title, the message as its subtitle and the button text as its footer.
 */
@Parcelize
data class SpinAndWinFound(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val subtitle: String? = null,
    @SerializedName("buttonText") val footer: String? = null,
) : Parcelable, Serializable
