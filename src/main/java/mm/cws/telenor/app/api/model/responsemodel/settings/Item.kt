/*
 * Describes one settings entry with an icon, link, title and type string, plus optional extra
 * options that carry registration status, plan id, update flag and a popup message.
 */
package mm.cws.telenor.app.api.model.responsemodel.settings

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.common.AtomLink
import com.google.gson.annotations.SerializedName

data class Item(
    val icon: ImageUrl?,
    val link: AtomLink?,
    val title: String?,
    val type: String?,
    val options: Options? = null
) {
    /**
     * Every Options field defaults to null when built in Kotlin, and each SerializedName
     * annotation fixes its JSON key.
     */
    data class Options(
        @SerializedName("registrationStatus") val registrationStatus: Int? = null,
        @SerializedName("planId") val planId: Int? = null,
        @SerializedName("isUpdateAvailable") val isUpdateAvailable: Int? = null,
        @SerializedName("popupMessage") val popupMessage: PopupMessage? = null
    ) {
        data class PopupMessage(
            @SerializedName("title") val title: String? = null,
            @SerializedName("message") val message: String? = null
        )

        companion object {
            /**
             * isUpdateAvailable is an Int rather than a Boolean, so these constants give its two
             * named values.
             */
            const val UPDATE_AVAILABLE = 1
            const val UPDATE_NOT_AVAILABLE = 0
        }
    }
}
