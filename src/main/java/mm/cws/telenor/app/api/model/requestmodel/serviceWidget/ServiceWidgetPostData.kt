package mm.cws.telenor.app.api.model.requestmodel.serviceWidget

import unnamed.JsonName

/**
 * icons defaults to null, which is a different state from an empty list.
 */
data class ServiceWidgetPostData(
    @JsonName("icons")
    val icons: List<String> ?= null,
)
