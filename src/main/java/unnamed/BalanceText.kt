package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One line of the balance widget: a bold title (the amount) and a subtitle.
 */
data class BalanceText(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
) : Serializable
