package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.card.data.CardApiService
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign

/**
 * The Lifestyle page's cards (LifestyleFragment): the card groups of the cards page "lifestyle", loaded once when the view model is made;
 * null until they arrive (or when the request fails).
 */
class LifestyleViewModel(
    private val cardApi: CardApiService,
    private val dataManager: HomeSessionManager
) : AppApiViewModel() {
    private val cards = MutableLiveData<List<GetCardsReDesignGetCardsReDesign>?>()

    init {
        load()
    }

    fun getCards(): LiveData<List<GetCardsReDesignGetCardsReDesign>?> = cards

    private fun load() = loadCardPage(cardApi, dataManager, "lifestyle") { cards.value = it }
}
