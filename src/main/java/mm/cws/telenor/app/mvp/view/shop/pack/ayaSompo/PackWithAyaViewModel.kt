/*
 * Loads NRC registration data as soon as the view model is created and runs pack purchases for the
 * pack screen. The loading, error and registration values are kept in private MutableStateFlows
 * and exposed as read-only SharedFlows. One-shot navigation or dialog events go through a buffered
 * Channel, read as a Flow. A purchase builds a PackPurchaseRequest and asks the repository whether
 * the start amount passes isAmountValid. If it does, only a balance-check event is sent. Otherwise
 * the request is submitted and its outcome is turned into either an event or an error.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.ayaSompo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.SimRegAttribute

import mm.cws.telenor.app.data.model.ApiError
import unnamed.ApiResult
import unnamed.HomeSessionManager
import unnamed.PackApi
import unnamed.PackPurchaseRequest
import unnamed.PackPurchaseUseCase
import unnamed.LockResult
import unnamed.SimRegNrcHolder
import unnamed.ViewState

class PackWithAyaViewModel(
    private val repository: PackApi,
    private val dataManager: HomeSessionManager,
    private val packPurchaseUseCase: PackPurchaseUseCase
) : AppApiViewModel() {

    private val loading = MutableStateFlow(false)
    private val error = MutableStateFlow<ApiError?>(null)
    private val ayaRegistration = MutableStateFlow<SimRegNrcHolder?>(null)

    /**
     * trySend never suspends, and its result is ignored, so an event is dropped if the buffer is
     * full. receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<ViewState?>(Channel.BUFFERED)
    private val eventFlow: Flow<ViewState?> = events.receiveAsFlow()

    init {
        loadNrcData()
    }

    private fun SimRegAttribute.toAyaData(): SimRegNrcHolder {
        return SimRegNrcHolder(
            simRegAttribute = this
        )
    }

    /**
     * loading is reset only in the success and failure branches; any other ApiResult leaves it
     * true.
     */
    private fun loadNrcData() = viewModelScope.launch {
        loading.value = true
        val result = repository.getNrcData()
        when (result) {
            is ApiResult.ApiSuccess -> {
                loading.value = false
                // If the response has null data, the stored registration becomes null.
                ayaRegistration.value = result.data?.toAyaData()
            }

            is ApiResult.ApiFailure -> {
                loading.value = false
                error.value = result.resolvedError
            }

            else -> {}
        }
    }

    fun purchasePack(
        pack: PackData,
        insuranceNumber: Double?,
        onInsuranceData: PackPurchaseRequest.Insurance
    ): Job = viewModelScope.launch {
        // The two positional nulls fill the parameters between isGift and insurance.
        val request = PackPurchaseRequest(
            packId = pack.id,
            offerId = pack.offerId,
            startAmount = insuranceNumber,
            isCmp = pack.isCmp,
            isGift = pack.isGift,
            null,
            null,
            insurance = onInsuranceData
        )

        // When this returns true, the coroutine exits before loading is touched and before
        // anything is submitted.
        if (repository.isAmountValid(request.startAmount)) {
            sendEvent(packPurchaseUseCase.createBalanceCheckEvent())
            return@launch
        }
        loading.value = true
        val result = repository.submitRequest(request)
        // Skipped does nothing here, but the loading flag is still cleared below.
        when (result) {
            is LockResult.Skipped -> {

            }

            is LockResult.Completed -> {
                when (val apiState = result.data) {
                    is ApiResult.ApiSuccess -> {
                        val requestId = apiState.data
                        // If the returned requestId is null, a null event is sent instead of a
                        // purchase event.
                        sendEvent(
                            requestId?.let {
                                packPurchaseUseCase.createPurchaseEvent(
                                    requestId,
                                    pack
                                )
                            }
                        )
                    }

                    is ApiResult.ApiFailure -> {
                        error.value = apiState.resolvedError
                    }

                    else -> {}
                }
            }
        }
        // Runs for both Skipped and Completed outcomes, but not after the early balance-check
        // return.
        loading.value = false
    }

    fun clearError() {
        error.value = null
    }

    fun getSessionToken() = dataManager.getPrefKey()
    /**
     * Because the backing flows are StateFlows, a new collector gets the current value straight
     * away.
     */
    fun getError(): SharedFlow<ApiError?> = error
    fun getAyaRegistration(): SharedFlow<SimRegNrcHolder?> = ayaRegistration
    fun getEventFlow(): Flow<ViewState?> = eventFlow
    fun getLoading(): SharedFlow<Boolean> = loading

    fun sendEvent(event: ViewState?) {
        events.trySend(event)
    }

}
