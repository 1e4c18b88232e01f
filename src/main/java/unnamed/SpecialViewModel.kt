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
 * The Special tab's cards (SpecialFragment): the card groups of the cards page "special", loaded once when the view model is made;
 * null until they arrive (or when the request fails).
 */
class SpecialViewModel(
    private val cardApi: CardApiService,
    private val dataManager: HomeSessionManager
) : AppApiViewModel() {
    private val cards = MutableLiveData<List<GetCardsReDesignGetCardsReDesign>?>()

    init {
        load()
    }

    fun getCards(): LiveData<List<GetCardsReDesignGetCardsReDesign>?> = cards

    private fun load() = loadCardPage(cardApi, dataManager, "special") { cards.value = it }
}

/** The card groups of the cards page [page] for the signed-in number; null when the request fails. */
@Suppress("UNCHECKED_CAST")
internal fun AppApiViewModel.loadCardPage(cardApi: CardApiService, dataManager: HomeSessionManager, page: String, onCards: (List<GetCardsReDesignGetCardsReDesign>?) -> Unit) {
    val call = cardApi.getLifestyle(dataManager.lang ?: "en", "Bearer ${dataManager.storedAuthKey}", page)
    (call as Call<ApiResponse<MultiGameAttribute>?>).getAttributeWithCode { attribute, _ ->
        onCards(attribute?.data)
    }
}
