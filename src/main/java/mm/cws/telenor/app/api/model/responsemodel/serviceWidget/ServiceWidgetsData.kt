/*
 * Splits widget items into disabled and enabled lists, plus display settings.
 */
package mm.cws.telenor.app.api.model.responsemodel.serviceWidget

import com.google.gson.annotations.SerializedName

data class ServiceWidgetsData(
    @SerializedName("disabled")
    var disabled: List<ItemData>? = mutableListOf(),

    @SerializedName("enabled")
    var enabled: List<ItemData>? = mutableListOf(),

    @SerializedName("widgetSettings")
    val widgetSettings: WidgetSettings? = WidgetSettings()
)
