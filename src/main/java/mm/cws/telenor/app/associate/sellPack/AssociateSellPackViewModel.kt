/*
 * Loads the sell-pack list and sends pack purchases through AssociateRepository, wrapping each
 * repository flow with trackProgress. The list goes into one shared LiveData that the fragment
 * observes, while each purchase returns its own LiveData.
 */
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
import mm.cws.telenor.app.composeCommon.TabbedData
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPackResponse
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class AssociateSellPackViewModel @Inject constructor(private val associateRepository: AssociateRepository) :
    AppApiViewModel() {
    /**
     * It starts with no value, and the fragment treats that null like Idle, so it fetches.
     */
    private val mutableState = MutableLiveData<CommonState<TabbedData<AssociateSellPack>>>()
    val state: LiveData<CommonState<TabbedData<AssociateSellPack>>> = mutableState

    fun fetchSellPacks() {
        viewModelScope.launch {
            val result = associateRepository.fetchSellPackList().trackProgress<TabbedData<AssociateSellPack>>()
            result.collect {
                // postValue may be called off the main thread. If several values arrive before the
                // main thread runs, observers get only the latest one.
                mutableState.postValue(it)
            }
        }
    }

    fun purchaseSellPack(
        associateSellPack: AssociateSellPack, msisdn: String?, pass: String?
    ): LiveData<CommonState<AssociateSellPackResponse>> {
        val result = associateRepository.requestSellPack(
            AssociateSellPackRequest(
                associateSellPack.id,
                msisdn,
                pass
            )
        ).trackProgress<AssociateSellPackResponse>().asLiveData(Dispatchers.IO)
        return result
    }
}
