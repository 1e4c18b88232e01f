package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The spin-and-win terms and conditions: the title of their screen and their text.
 */
data class TermsAndConditionState(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
)
