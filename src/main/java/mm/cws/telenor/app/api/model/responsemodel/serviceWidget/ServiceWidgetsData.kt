package mm.cws.telenor.app.api.model.responsemodel.serviceWidget

import unnamed.JsonName

/**
 * The lists are reassignable and start empty; widgetSettings starts with null fields.
 */
data class ServiceWidgetsData(
    @JsonName("disabled")
    var disabled: List<ItemData>? = mutableListOf(),

    @JsonName("enabled")
    var enabled: List<ItemData>? = mutableListOf(),

    @JsonName("widgetSettings")
    val widgetSettings: WidgetSettings? = WidgetSettings()
)
