package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Attribute of the VAS update reply: the title and message shown after the change.
 */
data class VasUpdateResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null
)
