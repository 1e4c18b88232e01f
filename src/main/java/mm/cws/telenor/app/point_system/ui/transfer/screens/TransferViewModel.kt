/*
 * Drives the point-transfer form: it loads the transfer limits and charge when the screen starts
 * observing, checks the phone and amount as the user types, and submits the transfer on confirm.
 * Screen inputs arrive through onEvent. Form data lives in mutableState and is exposed as state,
 * while one-off outcomes such as popups and OTP navigation go out through effects. On confirm, a
 * balance check runs first; transferPoints then posts transfereeId and amount and, on success,
 * emits NavigateToOtpScree with the returned request id and type. Each field edit recomputes
 * validity, isAllowToTransfer and receipt together, so the three always agree.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer
import unnamed.ApiResult
import unnamed.AppLogger
import unnamed.BalanceAvailableChecker
import unnamed.CouponService
import unnamed.RangeChecker
import unnamed.TransferReceiptData
import unnamed.TransferUiState
import unnamed.getBaseNumber
import unnamed.isValidMmPhone

class TransferViewModel(
    val repository: CouponService,
    private val pointAmountValidUseCase: RangeChecker,
    private val isBalanceAvailableCheckerUseCase: BalanceAvailableChecker,
) : ViewModel() {

    /**
     * This is the only writable state, and readers use state instead. Confirm and transferPoints
     * read state.value, which follows this flow only while state is being shared; sharing
     * continues for 5 seconds after the last collector leaves.
     */
    private val mutableState = MutableStateFlow(TransferUiState())

    // Transfer settings are (re)loaded whenever collection of the state starts.
    val state: StateFlow<TransferUiState> =
        mutableState
            .onStart { loadSettings() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = TransferUiState()
            )

    /**
     * CONFLATED keeps only the latest unreceived effect, so trySend never fails for lack of
     * capacity, but an effect sent while nothing collects is replaced by the next one.
     * receiveAsFlow hands each effect to a single collector.
     */
    private val effectChannel = Channel<TransferEffect>(Channel.CONFLATED)
    val effects = effectChannel.receiveAsFlow()


    /**
     * Returns a receipt only when both fields are valid, and null otherwise. For amount "500" and
     * charge 10 it yields "500 Points", "10 Ks" and a total of "10 Ks".
     */
    private fun generateReceipt(
        isPhoneValid: Boolean,
        isAmountValid: Boolean,
        amount: String,
        transactionCharge: Int,
    ): TransferReceiptData? {
        AppLogger.logTaggedText(
            "TransferViewModel",
            "generateReceipt ------>  is Phone valid :$isPhoneValid,is Amount valid:  $isAmountValid, amount: $amount, transaction Charge: $transactionCharge"
        )
        return if (isPhoneValid && isAmountValid) {
            TransferReceiptData(
                transferPoint = amount + " Points",
                serviceCharge = "$transactionCharge Ks",
                total = "$transactionCharge Ks"
            )
        } else null

    }


    private fun loadSettings() {
        // The flag is set before launching so the loading state shows at once; both result
        // branches clear it.
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = repository.fetchOffers()) {
                is ApiResult.ApiSuccess -> {
                    // A null maximum, minimum, transfer count or charge falls back to 0.
                    val pointTrasnferSettingsDataAttribute = result.data
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            amountValidationMessage = pointTrasnferSettingsDataAttribute.pointTransferSettings.amountValidationMessage,
                            maximumAmount = pointTrasnferSettingsDataAttribute.pointTransferSettings.maximumAmount
                                ?: 0,
                            minimumAmount = pointTrasnferSettingsDataAttribute.pointTransferSettings.minimumAmount
                                ?: 0,
                            maxNumberOfTransfer = pointTrasnferSettingsDataAttribute.pointTransferSettings?.maxNoOfTransfer
                                ?: 0,
                            quickAmount = pointTrasnferSettingsDataAttribute.pointTransferSettings.quickAmount,
                            transactionCharge = pointTrasnferSettingsDataAttribute.pointTransferSettings.transactionCharge
                                ?: 0
                        )
                    }
                }

                is ApiResult.ApiFailure -> {
                    mutableState.update {
                        it.copy(isLoading = false)
                    }
                    sendEffect(TransferEffect.ErrorPopup(result.resolvedError))
                }
            }
        }
    }

    private fun sendEffect(effect: TransferEffect) {
        effectChannel.trySend(effect)
    }


    /**
     * Each field event recomputes that field's validity. It combines the result with the other
     * field's stored validity to set isAllowToTransfer and rebuilds the receipt in the same
     * update.
     */
    fun onEvent(event: TransferEvent) {
        if (event is TransferEvent.Phone) {
            val isPhoneValid = isValidMmPhone(event.phone)
            mutableState.update {
                it.copy(
                    phone = event.phone ?: "", isPhoneValid = isPhoneValid,
                    isAllowToTransfer = isPhoneValid && it.isAmountValid,
                    receipt = generateReceipt(
                        isPhoneValid,
                        it.isAmountValid,
                        it.amount,
                        it.transactionCharge
                    )
                )
            }

        } else if (event is TransferEvent.Amount) {
            mutableState.update {
                // Empty or non-numeric text is checked as 0, against the minimum and maximum read
                // from the same state snapshot.
                val isAmountValid = pointAmountValidUseCase.inRange(
                    event.amount?.toIntOrNull() ?: 0,
                    it.minimumAmount,
                    it.maximumAmount
                )
                it.copy(
                    amount = event.amount ?: "",
                    isAmountValid = isAmountValid,
                    isAllowToTransfer = isAmountValid && it.isPhoneValid,
                    receipt = generateReceipt(
                        it.isPhoneValid,
                        isAmountValid,
                        event.amount ?: "",
                        it.transactionCharge
                    )
                )
            }

        } else if (event == TransferEvent.Confirm) {
            // The balance is checked against the transaction charge from the settings. If the
            // check fails, no request is sent and LowBalancePopup is emitted.
            if (isBalanceAvailableCheckerUseCase.isAvailable(state.value.transactionCharge)) {
                transferPoints()
            } else {
                sendEffect(TransferEffect.LowBalancePopup)
            }
        }
    }

    private fun transferPoints() {
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The request body holds transfereeId, taken from getBaseNumber on the stored phone,
            // and amount as an integer.
            val payload = JsonObject()
            payload.addProperty("transfereeId", getBaseNumber(state.value.phone))
            // Empty text is sent as 0. toInt accepts only integer text, unlike the toIntOrNull
            // used during validation.
            val amount = state.value.amount.ifEmpty { "0" }.toInt()
            payload.addProperty("amount", amount)
            when (val result = repository.sendOffer(payload)) {
                is ApiResult.ApiFailure -> {
                    mutableState.update { it.copy(isLoading = false) }
                    sendEffect(TransferEffect.ErrorPopup(result.resolvedError))
                }

                is ApiResult.ApiSuccess -> {
                    mutableState.update { it.copy(isLoading = false) }
                    // The success payload is cast to BalanceTransfer. A missing request id or type
                    // defaults to 0 or an empty string.
                    val data = result.data as BalanceTransfer
                    sendEffect(
                        TransferEffect.NavigateToOtpScree(
                            data.data?.attribute?.requestId ?: 0,
                            data.data?.attribute?.requestType ?: ""
                        )
                    )
                }

            }
        }
    }


}
