/*
 * Declares the suspend calls behind the settings tab. Each call returns its result wrapped in
 * ApiResult, and callers need not catch errors themselves.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.settings.SettingsData
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.ResponseCommonSuccess
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes
import mm.cws.telenor.app.mvp.model.account.AccountData
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceChangeRequest
import mm.cws.telenor.app.mvp.model.account.service_settings_status.Attribute

/** The settings tab's data: the settings page, the app settings, the account and its services. */
interface SettingsRepository {
    /**
     * Status of one account service, chosen by serviceId.
     */
    suspend fun getServiceSettingsStatus(serviceId: String): ApiResult<Attribute?>

    suspend fun getAuthSettings(): ApiResult<ApiResponse<SettingsDataAttributes?>>

    suspend fun callRegistrationStatus(): ApiResult<ResponseCommonSuccess?>

    /**
     * The result type is named in full because it is a different Attribute class from the one
     * imported for getServiceSettingsStatus.
     */
    suspend fun changeServiceSettings(
        request: ServiceChangeRequest
    ): ApiResult<mm.cws.telenor.app.mvp.model.account.service_setting_change.Attribute?>

    /**
     * Unlike most calls here, its payload type is not nullable.
     */
    suspend fun getAccountInfo(): ApiResult<AccountData>

    suspend fun getSettings(): ApiResult<SettingsData?>
}
