package mm.cws.telenor.app.api.model.responsemodel.serviceWidget

import unnamed.JsonName

/**
 * Both fields default to null, which the ServiceWidgetsData default relies on.
 */
data class WidgetSettings(
    @JsonName("description")
    val description: String? = null,

    @JsonName("title")
    val title: String? = null
)
