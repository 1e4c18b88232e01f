/*
 * Loads dashboard popups and sends location consent through HomeApiService, keeping popup data in
 * HomeSessionManager. For guests with a successful response, it stores only the dynamic
 * notification and returns the full response. In every other case it returns the stored response
 * with a rebuilt priority list.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.dashboard.DashboardPopupResponse
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.data.model.Message
import kotlin.coroutines.cancellation.CancellationException
import com.google.gson.JsonObject

class HomeRepository(
    private val dataManager: HomeSessionManager,
    private val homeApiService: HomeApiService,
    private val apiCallHelper: SessionManager
) {

    suspend fun fetchDashboardPopups(): DashboardPopupResponse? {
        return apiCallHelper.withBearerToken("v1/{lang}/popups") { sessionConfig ->
            var networkResponse: DashboardPopupResponse? = null
            try {
                networkResponse =
                    homeApiService.getDashboardPopups(
                        sessionConfig.lang,
                        sessionConfig.isGuest.toInt(),
                        sessionConfig.isVerified.toInt()
                    ).data?.attribute
            } catch (e: Throwable) {
                // Rethrowing cancellation lets the coroutine stop. Other failures are printed and
                // leave networkResponse null.
                if (e is CancellationException) throw e
                e.printStackTrace()
            }

            when {
                sessionConfig.isGuest && networkResponse != null -> {
                    dataManager.savePopupResponse(
                        DashboardPopupResponse(dynamicNotification = networkResponse.dynamicNotification)
                    )
                    return@withBearerToken networkResponse
                }

                else -> {
                    // Gives null when nothing is stored. The priority list puts
                    // "dynamicNotification" first, then the network priorities with duplicates and
                    // that entry removed. For example, ["a","dynamicNotification","a","b"] becomes
                    // ["dynamicNotification","a","b"], and a failed call gives
                    // ["dynamicNotification"].
                    dataManager.getStoredPopupResponse()?.copy(
                        priority = listOf("dynamicNotification")
                            .plus(networkResponse?.priority?.distinct()?.filter { it != "dynamicNotification" }
                                ?: listOf())
                    )
                }
            }
        }
    }

    fun getAppLocale(): String? = dataManager.getSavedToken()
    fun setAppLocale(language: String) = dataManager.setLastLogin(language)

    suspend fun updateLocationConsent(enable: Boolean): Message? {
        val requestBody: JsonObject = JsonObject().apply {
            addProperty("enable", enable.toInt())
        }
        // No catch here, so failures reach the caller.
        return homeApiService.updateLocationConsentAccess(dataManager.getLang(), requestBody).data?.attribute
    }
}
