/*
 * Response body with an optional message and title, each defaulting to null.
 */
package mm.cws.telenor.app.api.model.responsemodel.serviceWidget

import com.google.gson.annotations.SerializedName

data class ServiceWidgetPostResponseData(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("title")
    val title: String? = null
)
