package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.card.data.CardApiService
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign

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

    private fun load() = loadCardPage(cardApi, dataManager, "offers4u") { cardList.value = it }
}
