/*
 * Fetches campaigns from the repository: at construction, init hands a getCampaigns call to the
 * public loadJob consumer within viewModelScope, tying that work to this ViewModel.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui.screen.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.PredictionDataSource
import unnamed.UserActionConsumer
import unnamed.consumeAction

class FifaCampaignViewModel(private val repository: PredictionDataSource) : ViewModel() {
    val loadJob = UserActionConsumer()

    init {
        viewModelScope.consumeAction(loadJob) {
            repository.getCampaigns()
        }
    }
}
