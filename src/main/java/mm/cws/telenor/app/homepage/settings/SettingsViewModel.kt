/*
 * Holds the state behind a settings screen: it calls a settings repository from coroutines and
 * publishes the results through read-only StateFlows for settings, services, loading, errors and
 * messages, plus a conflated channel for refresh events. callApis fetches auth settings, copies
 * parts of them into the shared session manager and the services list, and can chain into
 * fetchAccountInfo, which then ends the loading state. On success, changeService sends a toggle
 * request and then calls refreshService to reread that one service's status. Errors and messages
 * stay set until the UI calls clearError or clearMessage.
 */
package mm.cws.telenor.app.homepage.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.responsemodel.settings.SettingsData
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes
import mm.cws.telenor.app.mvp.model.account.Account
import mm.cws.telenor.app.mvp.model.account.AccountDataAttribute
import mm.cws.telenor.app.mvp.model.account.AccountDataRelationships
import mm.cws.telenor.app.mvp.model.account.service_settings.ServiceAttribute
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceChangeRequest
import unnamed.ApiResult
import unnamed.AppLogger
import unnamed.HomeSessionManager
import unnamed.AccountSessionManager
import unnamed.SettingsRepository
import unnamed.ProfilePath
import unnamed.toJsonPlain

class SettingsViewModel(
    private val settingsRepository: SettingsRepository
) : ViewModel()
{

    /**
     * Fetched once at construction; the response handlers write settings attributes, common
     * settings, the account and the user name into it, so other readers of the session see the
     * latest values.
     */
    private val dataManager: HomeSessionManager = AccountSessionManager.getDataManager()

    // UI-only state flows
    private val _settings =
        MutableStateFlow<SettingsData?>(null)

    /**
     * Filled only by loadSettings and set back to null by reset.
     */
    val settings: StateFlow<SettingsData?> =
        _settings.asStateFlow()

    // Keeping these for internal use where necessary
    private val _appSettingsResponse =
        MutableStateFlow<ApiResponse<SettingsDataAttributes?>?>(null)

    private val appSettingsResponse: StateFlow<ApiResponse<SettingsDataAttributes?>?> =
        _appSettingsResponse.asStateFlow()



    private val _appSettings =
        MutableStateFlow<CommonApiSettings?>(null)

    private val appSettings: StateFlow<CommonApiSettings?> =
        _appSettings.asStateFlow()

    private val _accountAttribute =
        MutableStateFlow<AccountDataAttribute?>(null)

    private val accountAttribute: StateFlow<AccountDataAttribute?> =
        _accountAttribute.asStateFlow()

    private val _relationShips =
        MutableStateFlow<AccountDataRelationships?>(null)

    private val relationships: StateFlow<AccountDataRelationships?> =
        _relationShips.asStateFlow()

    /**
     * Starts empty; handleSettingsResponse replaces the whole list, and updateServiceEnabled
     * changes single entries by service name.
     */
    private val _services =
        MutableStateFlow<List<ServiceAttribute>>(emptyList())

    val services: StateFlow<List<ServiceAttribute>> =
        _services.asStateFlow()



    /**
     * CONFLATED keeps only the newest unreceived value, so trySend never fails for lack of room.
     * For example, if a user toggles balance_widgets on and then off before anything collects,
     * only false is received.
     */
    private val _refreshEvents =
        Channel<Boolean>(Channel.CONFLATED)

    val refreshEvents: Flow<Boolean> =
        _refreshEvents.receiveAsFlow()



    private val _isLoading =
        MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> =
        _isLoading.asStateFlow()

    private val _error =
        MutableStateFlow<ApiError?>(null)

    val error: StateFlow<ApiError?> =
        _error.asStateFlow()

    /**
     * Holds a header and body pair; postMessage sets it only when the body is non-empty.
     */
    private val _message =
        MutableStateFlow<Pair<String?, String?>?>(null)

    val message: StateFlow<Pair<String?, String?>?> =
        _message.asStateFlow()

    /**
     * Launches no request, so isLoading stays true until loadSettings or another call sets it
     * false.
     */
    fun reset()
    {
        _isLoading.value = true
        _settings.value = null
    }

    // ------------------- Internal Helpers -------------------

    private fun handleSettingsResponse(value: ApiResponse<SettingsDataAttributes?>?)
    {
        // When the response or its data is null, this writes null into the session, clearing any
        // earlier attributes.
        dataManager.settingsAttributes = value?.data?.attribute
        _appSettingsResponse.value = value

        // Update services from the response
        val servicesCount = value?.data?.attribute?.servicesEnabled?.size
        AppLogger.logTaggedText(
            "SettingsViewModel",
            "onSettings: Updating service status with $servicesCount services"
        )

        val servicesEnabled = value?.data?.attribute?.servicesEnabled
        // A null list leaves the previous services in place, while an empty list replaces them.
        if (servicesEnabled != null)
        {
            _services.value = servicesEnabled
        } else
        {
            AppLogger.logTaggedText(
                "SettingsViewModel",
                "onSettings: WARNING - No servicesEnabled in response"
            )
        }

        // Common app settings are overwritten only when the response carries them.
        value?.data?.appSettings?.let { settingsData ->
            dataManager.commonApiSettings = settingsData
            _appSettings.value = settingsData
        }
    }

    private fun updateAccountAttribute(value: AccountDataAttribute)
    {
        ProfilePath.updateProfilePicture(value.profilePic)

        // The name is copied into both session stores only when it is non-null; the previous name
        // stays otherwise.
        value.name?.let { name ->
            AccountSessionManager.setProfileName(name)
            dataManager.setUserName(name)
        }

        _accountAttribute.value = value


    }

    private fun updateServiceEnabled(
        attribute: ServiceAttribute,
        enabled: Int?
    )
    {
        // Every entry whose serviceName equals the attribute's gets the new enable value through
        // copy, and the rest are kept. If nothing matches, the new list equals the old one, and
        // StateFlow emits nothing.
        _services.value =
            _services.value.map {
                if (it.serviceName == attribute.serviceName)
                    it.copy(enable = enabled)
                else it
            }
    }

    // ------------------- Actions -------------------

    fun changeService(
        attribute: ServiceAttribute,
        value: Boolean
    )
    {
        viewModelScope.launch {
            // Without a service name, the coroutine ends before any request is sent or any state
            // changes.
            val serviceName = attribute.serviceName ?: return@launch
            // The Boolean toggle is sent as 1 for on and 0 for off.
            val request =
                ServiceChangeRequest(
                    serviceName,
                    if (value) 1 else 0
                )

            AppLogger.logTaggedText(
                "SettingsViewModel",
                "changeServiceStatus: ${attribute.toJsonPlain()}"
            )

            when (val result =
                settingsRepository.changeServiceSettings(request)) {
                is ApiResult.ApiSuccess -> {
                    val body = result.data

                    // VALIDATE: Ensure attribute is not null
                    body?.let {
                        // Only the balance_widgets service forwards the new toggle value to
                        // refreshEvents.
                        if (serviceName == "balance_widgets") {
                            _refreshEvents.trySend(value)
                        }
                        // The message is dropped inside postMessage when it is null or empty.
                        postMessage(
                            it.title,
                            it.message
                        )
                    }

                    // Call the refresh API to get the latest service status
                    refreshService(attribute)
                }

                is ApiResult.ApiFailure -> {
                    // On failure, no refresh runs, the services list keeps its old state, and
                    // isLoading is left as it was.
                    _error.value = result.resolvedError
                }
            }
        }
    }

    private fun postMessage(
        header: String?,
        body: String?
    )
    {
        // A null or empty body posts nothing, but a null header is still accepted.
        if (body.isNullOrEmpty()) return

        _message.value = Pair(
            header,
            body
        )
    }

    /**
     * Called only from callApis; it ends the loading state that callApis started, whether it
     * succeeds or fails.
     */
    private fun fetchAccountInfo()
    {
        viewModelScope.launch {
            when (val result =
                settingsRepository.getAccountInfo()) {
                is ApiResult.ApiSuccess -> {
                    result.data?.let { value ->
                        val account =
                            Account().apply {
                                this.data = value!!
                            }

                        // The whole account goes into the session before the individual flows are
                        // updated.
                        dataManager.setAccount(account)

                        // 1. Handle app_settings
                        value.app_settings?.let { event ->
                            _appSettings.value = event
                        }

                        // 2. Handle relationships

                        value.relationships?.let { relationShips ->
                            _relationShips.value = relationShips
                        }

                        // 3. Handle attribute - Chain into updateAccountAttribute
                        value.attribute?.let { attr ->
                            updateAccountAttribute(attr)
                        }
                    }

                    // Loading ends even when the success result carries no data.
                    _isLoading.value = false

                }

                is ApiResult.ApiFailure -> {
                    _error.value = result.resolvedError
                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * For example, callApis(false) sets loading true, handles the settings and sets it false.
     * callApis(true) leaves it true until the separate coroutine in fetchAccountInfo finishes.
     */
    fun callApis(callAccountApi: Boolean)
    {
        viewModelScope.launch {
            AppLogger.logTaggedText(
                "SettingsViewModel",
                "callApis: callAccountApi=$callAccountApi"
            )
            _isLoading.value = true
            when (val result =
                settingsRepository.getAuthSettings()) {
                is ApiResult.ApiSuccess -> {
                    val value = result.data
                    AppLogger.logTaggedText(
                        "SettingsViewModel",
                        "callApis: getAppSettings success, appSettings=${value != null}"
                    )
                    // 1. Handle the settings response when present
                    value?.let {
                        // The settings response is handled before the account call is chained.
                        handleSettingsResponse(it)
                    }

                    // 2. Chain into account info if requested
                    if (callAccountApi) {
                        fetchAccountInfo()
                    } else {
                        _isLoading.value = false
                    }
                }

                is ApiResult.ApiFailure -> {
                    AppLogger.logTaggedError(
                        "SettingsViewModel",
                        "callApis: getAppSettings error - ${result.resolvedError.message}"
                    )
                    // On failure, the account call is never made, even when it was requested.
                    _error.value = result.resolvedError
                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * Missing title or message fields become empty strings, so a missing message is then dropped
     * by postMessage, and the header is never null.
     */
    fun fetchRegistrationStatus()
    {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result =
                settingsRepository.callRegistrationStatus()) {
                is ApiResult.ApiSuccess -> {
                    val value = result.data
                    value?.let {
                        postMessage(
                            it.title ?: "",
                            it.message ?: ""
                        )
                    }
                    _isLoading.value = false
                }

                is ApiResult.ApiFailure -> {
                    _error.value = result.resolvedError
                    _isLoading.value = false
                }
            }
        }
    }

    fun refreshService(attribute: ServiceAttribute)
    {
        viewModelScope.launch {
            val serviceName =
                attribute.serviceName ?: return@launch

            // Calling emit on a MutableStateFlow does not suspend; it has the same effect as
            // assigning value.
            _isLoading.emit(true)
            when (val result =
                settingsRepository.getServiceSettingsStatus(serviceName)) {
                is ApiResult.ApiSuccess -> {
                    val value = result.data
                    // Loading is cleared before the list is updated, so observers may briefly see
                    // loading false with the old enable value.
                    _isLoading.value = false
                    value?.let { status ->
                        updateServiceEnabled(
                            attribute,
                            status.enabled
                        )
                        // A status with neither text posts nothing. One with only a title still
                        // reaches postMessage, where the empty body causes it to be dropped.
                        if (status.title != null || status.message != null) {
                            postMessage(
                                status.title,
                                status.message
                            )
                        }
                    }
                }

                is ApiResult.ApiFailure -> {
                    _isLoading.value = false
                    _error.value = result.resolvedError
                }
            }
        }
    }

    /**
     * A suspend function that runs in the caller's coroutine rather than viewModelScope, so the
     * caller's scope controls cancellation.
     */
    suspend fun loadSettings()
    {
        _isLoading.value = true
        when (val result = settingsRepository.getSettings()) {
            is ApiResult.ApiSuccess -> {
                _settings.value = result.data
                _isLoading.value = false
            }

            is ApiResult.ApiFailure -> {
                // On failure, the previous settings value is left unchanged.
                _error.value = result.resolvedError
                _isLoading.value = false
            }
        }
    }

    fun clearError()
    {
        // Clearing lets the same error be shown again later, because StateFlow does not re-emit a
        // value equal to the current one.
        _error.value = null
    }

    fun clearMessage()
    {
        // Without this call, posting an identical header and body pair again would not emit, since
        // the flow would already hold an equal value.
        _message.value = null
    }
}
