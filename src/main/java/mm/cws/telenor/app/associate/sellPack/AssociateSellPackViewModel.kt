package mm.cws.telenor.app.associate.sellPack

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.associate.data.AssociateRepository
import mm.cws.telenor.app.associate.data.model.requestModel.AssociateSellPackRequest
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack
import mm.cws.telenor.app.composeCommon.CommonState
import androidx.lifecycle.MutableLiveData
import unnamed.h42

@HiltViewModel
class AssociateSellPackViewModel @Inject constructor(private val associateRepository: AssociateRepository) :
    AppApiViewModel() {
    private val mutableState = MutableLiveData<CommonState>()
    val state: LiveData<CommonState> = mutableState

    fun fetchSellPacks() {
        // Each call starts its own collection. The fragment calls this only when state is Idle,
        // Error or null.
        viewModelScope.launch {
            val result = associateRepository.fetchSellPackList().trackProgress()
            result.collect {
                // postValue is used because the flow may emit off the main thread. Values posted
                // before the main thread runs are merged, and only the last one is delivered.
                mutableState.postValue(it)
            }
        }
    }

    fun purchaseSellPack(
        associateSellPack: AssociateSellPack, msisdn: String?, pass: String?
    ): LiveData<CommonState> {
        // Nothing is stored in state here. The request flow is collected only while the returned
        // LiveData has an active observer.
        val result = associateRepository.requestSellPack(
            AssociateSellPackRequest(
                associateSellPack.id,
                msisdn,
                pass
            )
        ).trackProgress().asLiveData(h42.b())
        return result
    }
}
