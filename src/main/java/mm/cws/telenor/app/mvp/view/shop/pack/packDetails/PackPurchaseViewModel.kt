/*
 * Runs pack purchases and loads pack details, with loading and error kept in state flows and
 * one-off results sent as events through a buffered channel. startPurchase and loadPackDetails
 * both set loading, call PackApi in viewModelScope and write failures into the error flow. A
 * successful purchase becomes an event built by PackPurchaseUseCase. buyWithBalanceCheck either
 * emits a balance-check event or runs the caller's callback. resetState clears the error and
 * loading flags.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

import unnamed.ApiResult
import unnamed.HomeSessionManager
import unnamed.LockResult
import unnamed.PackApi
import unnamed.PackPurchaseRequest
import unnamed.PackPurchaseUseCase
import unnamed.ViewState
import unnamed.asScopedStateFlow

class PackPurchaseViewModel(
    private val shopRepository: PackApi,
    private val packPurchaseUseCase: PackPurchaseUseCase,
    private val dataManager: HomeSessionManager,
) : ViewModel() {

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val errorState: MutableStateFlow<ApiError?> = MutableStateFlow(null)
    val error: StateFlow<ApiError?> = errorState.asScopedStateFlow(viewModelScope)

    /**
     * Events sent while nothing collects are held in the buffer, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val eventChannel: Channel<ViewState?> = Channel(capacity = Channel.BUFFERED)
    val events: Flow<ViewState?> = eventChannel.receiveAsFlow()

    /**
     * Returns the launched Job so the caller can cancel or wait for the purchase.
     */
    fun startPurchase(packDetails: PackData, balance: Double): Job {
        return viewModelScope.launch {
            // The caller's balance is sent as startAmount.
            val packPurchaseRequest = PackPurchaseRequest(
                packId = packDetails.id,
                offerId = packDetails.offerId,
                startAmount = balance,
                isCmp = packDetails.isCmp,
                isGift = packDetails.isGift,
                null,
                null,
                null
            )
            loadingState.value = true
            // Loading or error state changes only for a Completed result that holds ApiSuccess or
            // ApiFailure. Skipped and other results just clear loading.
            when (val response = shopRepository.submitRequest(packPurchaseRequest)) {
                is LockResult.Completed -> {
                    when (response.data) {
                        is ApiResult.ApiSuccess -> {
                            // When the success carries no data, let yields null and a null event
                            // is still sent.
                            sendEvent(
                                response.data.data?.let { packPurchaseUseCase.createPurchaseEvent(it, packDetails) }
                            )
                        }

                        is ApiResult.ApiFailure -> {
                            errorState.value = response.data.resolvedError
                        }
                        else -> {

                        }
                    }
                }
                is LockResult.Skipped -> {

                }
                else -> {

                }
            }

            loadingState.value = false
        }
    }

    /**
     * When isAmountValid returns true, a balance-check event is emitted and haveBalance is not
     * called. Otherwise only haveBalance runs.
     */
    fun buyWithBalanceCheck(packAmount: Double, haveBalance: () -> Unit ) {
        if (shopRepository.isAmountValid(packAmount)) {
            sendEvent(packPurchaseUseCase.createBalanceCheckEvent())
        } else {
            haveBalance()
        }
    }

    fun sendEvent(event: ViewState?) {
        // trySend never suspends, and if the buffer is full the event is dropped because the
        // result is ignored.
        eventChannel.trySend(event)
    }

    /**
     * Clears the flags only and does not cancel a purchase or load that is still running.
     */
    fun resetState() {
        errorState.value = null
        loadingState.value = false
    }

    fun setPaymentType(type: String) {
        dataManager.setPaymentType(type)
    }

    fun loadPackDetails(id: String?, type: String?, onSuccess: (packData: PackData) -> Unit) {
        // Loading is set before the coroutine starts, so it is already true when this method
        // returns.
        loadingState.value = true
        viewModelScope.launch {
            when (val response = shopRepository.getPackDetails(id, type)) {
                is ApiResult.ApiSuccess -> {
                    // onSuccess runs only when the response data, its nested data and attribute
                    // are all non-null. Otherwise loading clears without a callback or an error.
                    // For example, a null type gives isRoaming false.
                    val data = response.data
                    loadingState.value = false
                    // Packs loaded under the international roaming type are flagged as roaming
                    data?.data?.attribute?.copy(
                        isRoaming = type == "international-roaming"
                    )?.let { onSuccess(it) }
                }

                is ApiResult.ApiFailure -> {
                    loadingState.value = false
                    errorState.value = response.resolvedError
                }

                else -> {
                }
            }
        }
    }
}
