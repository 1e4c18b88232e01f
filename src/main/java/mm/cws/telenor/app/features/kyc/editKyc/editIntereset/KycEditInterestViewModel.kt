/*
 * Holds the interest form draft as state: a private MutableStateFlow starting from a default
 * InterestFormData, exposed read-only as uiState.
 */
package mm.cws.telenor.app.features.kyc.editKyc.editIntereset

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.InterestFormData
import unnamed.KycProfileRepository
import unnamed.UserActionConsumer

class KycEditInterestViewModel(
    private val kycRepository: KycProfileRepository,
) : ViewModel() {

    private val loadJob = UserActionConsumer()

    private val draftState = MutableStateFlow(InterestFormData())
    val uiState = draftState.asStateFlow()
}
