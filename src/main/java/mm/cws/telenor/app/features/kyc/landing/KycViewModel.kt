/*
 * Holds the KYC screen's state object and loads the KYC profile from the repository into it
 * whenever fetchKyc is called.
 */
package mm.cws.telenor.app.features.kyc.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.KycProfileRepository
import unnamed.UserActionConsumer
import unnamed.consumeActionSuspend

class KycViewModel(
    private val kycRepository: KycProfileRepository
) : ViewModel() {

    val uiState = UserActionConsumer()

    /**
     * The fetch runs in viewModelScope, so clearing the ViewModel cancels it; the returned Job can
     * be used to cancel it sooner.
     */
    fun fetchKyc() = viewModelScope.launch {
        consumeActionSuspend(uiState) {
            kycRepository.fetchKycProfile()
        }
    }
}
