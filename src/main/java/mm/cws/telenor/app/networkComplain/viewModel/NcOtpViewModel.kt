/*
 * Runs the OTP step of a network complaint. requestOtp gets a request id from the repository and
 * then counts down the resend interval, and submitOtp sends the complaint with that id and the
 * entered code. Three private flows for loading, alert message and countdown are merged into one
 * uiState. submitOtp only proceeds after a requestOtp call has returned.
 */
package mm.cws.telenor.app.networkComplain.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AlertMessage
import unnamed.AppLogger
import unnamed.ComplaintRepository
import unnamed.NcOtpUiState
import unnamed.emitError
import unnamed.isNull

class NcOtpViewModel(private val repository: ComplaintRepository) : ViewModel() {

    private val loadingFlow = MutableStateFlow(false)
    private val messageFlow = MutableStateFlow<AlertMessage?>(null)
    private val countdownFlow = MutableStateFlow(0)

    private var requestId:Int? = null


    /**
     * Emits a new state whenever any of the three flows changes. Until the first combination it
     * reports loading, and it keeps collecting for 5 seconds after the last subscriber leaves.
     */
    val uiState = combine(countdownFlow, loadingFlow, messageFlow) { countdown, loading, message ->
        NcOtpUiState(loading, message, countdown)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), NcOtpUiState(isLoading = true))

    fun requestOtp(msisdn:String) = viewModelScope.launch {
        try {
            loadingFlow.emit(true)
            val response = repository.requestOtp(msisdn)
            // submitOtp checks this id, so it must be set before the countdown starts.
            requestId = response.requestId

            loadingFlow.emit(false)
            var countdown = response.resendInterval
            // Counts down to zero inclusive: an interval of 3 emits 3, 2, 1, 0, one second apart.
            while (countdown >= 0) {
                countdownFlow.emit(countdown)
                delay(1000L)
                countdown--
            }

        }catch (e:Exception){
            AppLogger.logTaggedWarning("OtpFailed", e.toString())
            messageFlow.emitError(e)
        }finally {
            // Runs on error and on cancellation too, so the screen never keeps a stale countdown
            // or spinner.
            countdownFlow.emit(0)
            loadingFlow.emit(false)
        }
    }

    fun submitOtp(msisdn:String,otp:String) = viewModelScope.launch {
        if (requestId.isNull) {
            messageFlow.emit(AlertMessage(message = "Get an OTP code first"))
            return@launch
        }
        if (otp.isBlank()) {
            messageFlow.emit(AlertMessage(message = "Please Enter an OTP"))
            return@launch
        }
        try {
            loadingFlow.emit(true)
            val response = repository.submitComplaint(msisdn,otp,requestId!!.toString())

            messageFlow.emit(AlertMessage(title = response.title, message = response.message, type = "complaint"))
        }catch (e:Exception){
            messageFlow.emitError(e)
        }finally {
            loadingFlow.emit(false)
        }

    }
}
