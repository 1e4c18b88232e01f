/*
 * Runs the OTP transfer step. It keeps the screen state in a MutableStateFlow, exposes it as a
 * StateFlow and sends one-off results through a channel. The screen calls onEvent, which updates
 * state for typing, countdown ticks and arguments and starts the two network calls. Reset calls
 * sendCoupon and restarts the countdown at 60000. A four-character code calls sendOffer. Each call
 * sets isLoading first and clears it on either result; failures become ShowError, and a verified
 * code becomes ShowSuccess.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.CouponService
import unnamed.TransferOtpUiState

class TransferOtpViewModel(
    private val repository: CouponService
) : ViewModel() {

    private val uiStateFlow = MutableStateFlow(TransferOtpUiState())

    /**
     * Shared while subscribed and kept for 5 seconds after the last collector leaves. The request
     * methods read requestId and requestType from this flow's value.
     */
    val state: StateFlow<TransferOtpUiState> = uiStateFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = TransferOtpUiState()
        )

    /**
     * Conflated, so trySend never suspends, and an effect not yet collected is replaced by a newer
     * one.
     */
    private val events = Channel<TransferEffect>(Channel.CONFLATED)

    /**
     * receiveAsFlow delivers each effect to a single collector once, so a new observer gets no
     * replay of past effects.
     */
    val effects = events.receiveAsFlow()

    private fun emit(effect: TransferEffect) {
        events.trySend(effect)
    }

    private fun requestOtp() {
        uiStateFlow.update {
            it.copy(
                isLoading = true
            )
        }

        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("requestId", state.value.requestId)
                addProperty("requestType", state.value.requestType)
            }

            when (val result = repository.sendCoupon(params)) {
                is ApiResult.ApiSuccess -> {
                    // countDown is reset to 60000 and resend stays disabled until a CountDown
                    // event reports 0.
                    uiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            countDown = 60000,
                            isResendEnable = false,
                        )
                    }
                }

                is ApiResult.ApiFailure -> {
                    uiStateFlow.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    emit(TransferEffect.ShowError(result.resolvedError))
                }
            }
        }
    }


    private fun verifyOtp() {
        uiStateFlow.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("otp", uiStateFlow.value.otp)
                addProperty("requestId", state.value.requestId)
            }

            when (val result = repository.sendOffer(params)) {
                is ApiResult.ApiSuccess -> {
                    uiStateFlow.update { it.copy(isLoading = false) }

                    // A missing data, attribute or response gives an empty title or message, so
                    // ShowSuccess is still emitted.
                    val title =
                        result.data.data?.attribute?.response?.title ?: ""
                    val message =
                        result.data.data?.attribute?.response?.message ?: ""

                    emit(
                        TransferEffect.ShowSuccess(
                            title = title,
                            message = message
                        )
                    )
                }

                is ApiResult.ApiFailure -> {
                    uiStateFlow.update { it.copy(isLoading = false) }
                    emit(TransferEffect.ShowError(result.resolvedError))
                }
            }
        }
    }


    fun onEvent(event: TransferAction) {
        when (event) {

            is TransferAction.OtpChange -> {
                // A null otp is stored as an empty string. The check below reads the stored value,
                // so verifyOtp runs each time the code becomes exactly four characters. Erasing
                // one digit and typing it again calls it a second time, while a fifth character
                // does not.
                uiStateFlow.update {
                    it.copy(
                        otp = event.otp.orEmpty()
                    )
                }

                // A complete 4-digit code is verified right away
                if (uiStateFlow.value.otp.length == 4) {
                    verifyOtp()
                }
            }

            TransferAction.Reset -> {
                requestOtp()
            }

            is TransferAction.CountDown -> {
                // A tick of 0 clears the timer text and enables resend. Any other value, for
                // example 15000, shows event.formated and keeps resend off.
                uiStateFlow.update {
                    it.copy(
                        countDown = event.countDown,
                        resendTimer = if (event.countDown == 0L) "" else event.formated,
                        isResendEnable = event.countDown == 0L
                    )
                }
            }

            is TransferAction.SetArgument -> {
                // number comes from the repository's session key at this point. requestId and
                // requestType are stored for both API calls.
                uiStateFlow.update {
                    it.copy(
                        number = repository.getSessionKey(),
                        requestId = event.requestId,
                        requestType = event.requestType
                    )
                }
            }

            is TransferAction.Actions -> {
                // Lets the UI send an effect back through the channel, as the success dialog does
                // with NavigateToDashboard.
                emit(event.action)
            }
        }
    }
}
