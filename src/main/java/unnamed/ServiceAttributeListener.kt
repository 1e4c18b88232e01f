package unnamed

import mm.cws.telenor.app.mvp.model.account.service_settings.ServiceAttribute

/** What a service row asks of its screen: read a service's status, or confirm a switch. */
interface ServiceAttributeListener {
    fun toggleService(item: ServiceAttribute)

    fun showTogglePopup(item: ServiceAttribute, enabled: Boolean)
}
