package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.responsemodel.MultiGameAttribute
import mm.cws.telenor.app.card.data.CardApiService
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import retrofit2.Call

/**
 * The Offers4U tab's cards (CardHostFragment): the card groups of the cards page "offers4u", loaded once when the view model is made;
 * null until they arrive (or when the request fails).
 */
class CardHostViewModel(
    private val cardApi: CardApiService,
    private val dataManager: HomeSessionManager
) : AppApiViewModel() {
    private val cardList = MutableLiveData<List<GetCardsReDesignGetCardsReDesign>?>()

    init {
        load()
    }

    val cards: LiveData<List<GetCardsReDesignGetCardsReDesign>?> get() = cardList

    @Suppress("UNCHECKED_CAST")
    private fun load() {
        val call = cardApi.getLifestyle(dataManager.lang ?: "en", "Bearer ${dataManager.storedAuthKey}", "offers4u")
        (call as Call<ApiResponse<MultiGameAttribute>?>).getAttributeWithCode { attribute, _ ->
            cardList.value = attribute?.data
        }
    }
}
