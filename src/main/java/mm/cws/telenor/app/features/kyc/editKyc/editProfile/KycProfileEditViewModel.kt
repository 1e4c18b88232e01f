/*
 * Keeps the KYC profile edit state in a state flow seeded from the initial edit state, with a
 * profile repository injected.
 */
package mm.cws.telenor.app.features.kyc.editKyc.editProfile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.KycProfileRepository
import unnamed.UserActionConsumer
import unnamed.initialKycProfileEditState

class KycProfileEditViewModel(
    private val kycRepository: KycProfileRepository
) : ViewModel() {

    private val mutableData = UserActionConsumer()
    private val stateFlow = MutableStateFlow(initialKycProfileEditState())
    /**
     * Read-only view of the same flow.
     */
    private val uiState = stateFlow.asStateFlow()
}
