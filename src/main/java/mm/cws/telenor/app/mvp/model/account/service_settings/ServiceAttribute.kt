package mm.cws.telenor.app.mvp.model.account.service_settings

import unnamed.JsonName

/**
 * Every field is nullable, so any key missing from the payload becomes null. Only enable is a var,
 * so it is the one field that can change after the object is built.
 */
data class ServiceAttribute(
        @JsonName(("image")) val image: Image?,
        @JsonName("priority") val priority: Int?,
        @JsonName("serviceLabel") val serviceLabel: String?,
        @JsonName("serviceName") val serviceName: String?,
        @JsonName("togglePopupMessage") val togglePopupMessage: TogglePopupMessage?,
        @JsonName(("enable")) var enable: Int?
)
