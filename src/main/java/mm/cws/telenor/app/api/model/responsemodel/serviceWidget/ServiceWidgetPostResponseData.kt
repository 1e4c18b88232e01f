package mm.cws.telenor.app.api.model.responsemodel.serviceWidget

import unnamed.JsonName

/**
 * Both fields default to null when the class is built without arguments.
 */
data class ServiceWidgetPostResponseData(
    @JsonName("message")
    val message: String? = null,

    @JsonName("title")
    val title: String? = null
)
