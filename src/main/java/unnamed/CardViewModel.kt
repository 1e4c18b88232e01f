/*
 * Loads card data from CardApiService and exposes it as LiveData. loadAiaCard publishes the AIA
 * attribute when the call returns one. loadCard fetches the dashboard cards once, picks the card
 * whose id matches, and posts CODE_CARD_NULL when none does.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.card.data.CardApiService
import mm.cws.telenor.app.card.data.model.AiaAttribute
import mm.cws.telenor.app.card.data.model.CardData

class CardViewModel() : AppApiViewModel() {

    /**
     * Every read of cardApi runs CardApiProvider.getValue, so a new service is created from
     * ApiClient's Retrofit on each access.
     */
    private val cardApi by CardApiProvider

    private val mutableAiaAttribute: MutableLiveData<AiaAttribute?> = MutableLiveData()
    val aiaAttribute: LiveData<AiaAttribute?> = mutableAiaAttribute

    private val mutableCardData: MutableLiveData<CardData> = MutableLiveData()
    val cardData = mutableCardData as LiveData<CardData?>

    fun loadAiaCard() {
        getAttributeWithCode(cardApi.getAiaCard(getLanguage(), getBearerToken())) { it, _ ->
                if (it != null) {
                    // A null result leaves the earlier value in place.
                    mutableAiaAttribute.value = it
                }
        }
    }

    fun loadCard(id: String?) {
        id ?: return
        // Non-numeric text throws NumberFormatException before any request: "12" becomes 12, but
        // "abc" fails.
        val cardId = id.toInt()
        // Once a card is held, later calls return early, even with a different id.
        if (cardData.value != null) {
            return
        }

        getAttributeWithCode(cardApi.getDashboardCards(getLanguage(), getBearerToken())) { it, _ ->
                val cardData = it?.getCardsReDesign?.firstOrNull { card -> card.id == cardId }
                if (cardData != null) {
                    mutableCardData.value = cardData
                } else {
                    postUpdate(CODE_CARD_NULL)
                }
        }
    }

    companion object {

        const val CODE_CARD_NULL: Int = 6
    }

    private object CardApiProvider : ReadOnlyProperty<Any, CardApiService> {
        override fun getValue(thisRef: Any, property: KProperty<*>): CardApiService {
            return ApiClient.getRetrofit().create(CardApiService::class.java)
        }
    }
}
