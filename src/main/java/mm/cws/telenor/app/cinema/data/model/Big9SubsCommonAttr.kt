/*
 * Title and message pair read from JSON; both stay null when absent.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

data class Big9SubsCommonAttr(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null
)
