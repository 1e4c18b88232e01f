package mm.cws.telenor.app.mvp.model.account.service_setting_change

import unnamed.JsonName

/**
 * The enable flag is an Int, not a Boolean, the same as the enable field of ServiceAttribute.
 */
data class ServiceChangeRequest(@JsonName(("serviceName")) val serviceName: String?,
                                @JsonName(value = "enable") val enable: Int?)
