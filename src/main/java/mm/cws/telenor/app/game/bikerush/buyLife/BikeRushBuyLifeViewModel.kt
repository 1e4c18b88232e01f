/*
 * Runs the buy-life purchase flow. buyLives checks the cached home balance against the total cost
 * on the IO dispatcher. It then either reports low balance or calls the repository purchase and
 * posts the outcome to state.
 */
package mm.cws.telenor.app.game.bikerush.buyLife

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.mvp.model.UserSession
import unnamed.BikeRushRepository
import unnamed.BikeRushViewState as ViewState

class BikeRushBuyLifeViewModel(
    private val bikeRushRepository: BikeRushRepository,
    private val dataManager: UserSession
) : BaseViewModel() {

    /**
     * Written with postValue because buyLives runs on the IO dispatcher, where setValue would
     * throw.
     */
    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    fun buyLives(amount: Int, lifeInFloat: Float) = viewModelScope.launch(Dispatchers.IO) {
        // Check for Sufficiency.
        val availableBalance =
            dataManager.homeBalance?.data?.attribute?.mainBalance?.availableTotalBalance ?: 0

        // Cost is amount times lifeInFloat, and a missing balance counts as 0. For example, 3
        // lives at 100.0 cost 300.0, so a balance of 250 posts LowBalance.
        if (amount * lifeInFloat > availableBalance.toFloat()) {
            mutableState.postValue(ViewState.LowBalance)
        } else {
            // Proceed to Purchase Life.
            val call = bikeRushRepository.purchaseLife(amount)

            // The purchase counts as successful only when the returned data is non-null.
            request(call) { data, _ ->
                mutableState.postValue(
                    ViewState.PurchaseResult(data != null, data)
                )
            }
        }
    }
}
