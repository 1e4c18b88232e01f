/*
 * Holds an optional title and description, each null by default.
 */
package mm.cws.telenor.app.api.model.responsemodel.serviceWidget

import com.google.gson.annotations.SerializedName

data class WidgetSettings(
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("title")
    val title: String? = null
)
