/*
 * Loads and saves the home's service shortcuts through HomeApiService and returns only the reply's
 * inner attribute.
 */
package unnamed

import mm.cws.telenor.app.api.model.requestmodel.serviceWidget.ServiceWidgetPostData
import mm.cws.telenor.app.api.model.responsemodel.serviceWidget.ServiceWidgetPostResponseData
import mm.cws.telenor.app.api.model.responsemodel.serviceWidget.ServiceWidgetsData
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService

/** The home's service shortcuts (GET / POST v1/{lang}/service-widget). */
class ServiceWidgetRepository(private val homeApiService: HomeApiService) {

    /**
     * Returns null when the reply has no data or no attribute; nothing is caught here, so a
     * failing call's exception reaches the caller.
     */
    suspend fun getServiceWidgets(): ServiceWidgetsData? = homeApiService.getServiceWidgetData().data?.attribute

    suspend fun saveServiceWidgets(data: ServiceWidgetPostData): ServiceWidgetPostResponseData? =
        homeApiService.saveServiceWidgetList(data).data?.attribute
}
