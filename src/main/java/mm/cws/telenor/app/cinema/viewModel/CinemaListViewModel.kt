package mm.cws.telenor.app.cinema.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.map
import mm.cws.telenor.app.api.model.requestmodel.cinema.CinemaSettingsResponse
import mm.cws.telenor.app.cinema.data.CinemaApi
import mm.cws.telenor.app.cinema.data.db.CinemaRepository
import mm.cws.telenor.app.cinema.data.model.CinemaAttribute
import mm.cws.telenor.app.cinema.data.model.CinemaParentListItem
import mm.cws.telenor.app.cinema.data.model.CinemaWithCard
import mm.cws.telenor.app.cinema.data.model.TabData
import mm.cws.telenor.app.cinema.model.LocalCinemaItem
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.AppApiViewModel
import retrofit2.Call
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.Progress
import unnamed.AccountSessionManager
import unnamed.favoriteToCinemaItem
import unnamed.toLocalCinemaItem

/**
 * The cinema's lists, shared by CinemaActivity and its list screens: the settings (the VOD tabs,
 * the bottom bar, the per-row item limit, Big9 subscription on or off, the FAQ category), the
 * cinema attribute (live TV, the VOD providers' pages), one provider's categories with its cards,
 * and the user's favourites and continue-watching rows from Room.
 */
class CinemaListViewModel(
    private val mWebService: CinemaApi,
    private val cinemaRepository: CinemaRepository
) : AppApiViewModel() {

    private val settings = MutableLiveData<CinemaSettingsResponse?>()
    private val attribute = MutableLiveData<CinemaAttribute?>()
    private val vodList = MutableLiveData<CinemaWithCard?>()

    /** The provider whose list was loaded last (the continue-watching rows are kept by provider). */
    private var source: String? = null

    val progressLive: LiveData<Progress> get() = getProgress()

    val tabsLive: LiveData<List<TabData>> = settings.map { it?.tabSettings?.vOD.orEmpty() }

    val bottomTabsLive: LiveData<List<CinemaSettingsResponse.TabSettings.Bottom?>> =
        settings.map { it?.tabSettings?.bottom.orEmpty() }

    /** Whether Big9 subscription is offered; null until the settings arrive. */
    val settingsLive: LiveData<Boolean?> = settings.map { s -> s?.big9SubscriptionEnable?.let { it == 1 } }

    val attributeLive: LiveData<CinemaAttribute?> = attribute

    /** The categories of the provider's list, with the number of titles a row shows. */
    val combinedCardLive: LiveData<Pair<List<CinemaParentListItem>?, Int?>> =
        vodList.map { it?.items to settings.value?.listPageItemsLimit }

    val vodCardsLive: LiveData<List<GetCardsReDesignGetCardsReDesign>?> = vodList.map { it?.cards }

    val myFavoritesLive: LiveData<List<LocalCinemaItem>> =
        cinemaRepository.getMyFavourites(AccountSessionManager.getMsisdn())
            .map { list -> list.map { it.favoriteToCinemaItem(null) } }
            .asLiveData()

    /** True while the onboarding tour is still to be shown. */
    val loadingLive = MutableLiveData<Boolean>()
    var loading: Boolean
        get() = loadingLive.value == true
        set(value) {
            loadingLive.value = value
        }

    val readyState = MutableLiveData<Boolean>()
    val readyLive: LiveData<Boolean> = readyState

    var refreshing = false

    fun loadSettings() {
        (mWebService.fetchCinemaSettings(getLanguage(), getBearerToken())
                as Call<ApiResponse<CinemaSettingsResponse?>?>).getAttribute { settings.value = it }
    }

    fun loadTelenorCinemaList() {
        (mWebService.getTelenorCinemaList(getLanguage(), getBearerToken())
                as Call<ApiResponse<CinemaAttribute?>?>).getAttribute { attribute.value = it }
    }

    /** Only the answer for the provider asked last is shown: an earlier tab's late answer is dropped. */
    fun loadVodList(source: String) {
        this.source = source
        (mWebService.getVodList(getLanguage(), getBearerToken(), source)
                as Call<ApiResponse<CinemaWithCard?>?>).getAttribute { if (source == this.source) vodList.value = it }
    }

    fun loadContinueWatching(): LiveData<List<LocalCinemaItem>?> =
        cinemaRepository.getContinueWatchingList(AccountSessionManager.getMsisdn(), source)
            .map { list -> list.map { it.toLocalCinemaItem(null) } }
            .asLiveData()

    fun getFaqTitle(): String? = settings.value?.faqCategoryName ?: attribute.value?.faqCategoryName
}
