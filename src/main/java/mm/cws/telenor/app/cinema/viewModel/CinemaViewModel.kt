/*
 * Holds the state of the cinema screens: a selected title, its episodes flattened across seasons,
 * and an index into them that picks the current episode. The index is only set by
 * applyIndexIfValid, which checks it against the episode list, and resetState clears it along with
 * the selection. Favorites come from a DAO flow tied to the account number read at construction.
 * Watch progress goes through the repository on the IO dispatcher. Subscription and video calls
 * cast each API Call to its response type, and a callback pushes the result into a LiveData that
 * the screen observes.
 */
package mm.cws.telenor.app.cinema.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.cinema.data.CinemaApi
import mm.cws.telenor.app.cinema.data.db.CinemaRepository
import mm.cws.telenor.app.cinema.data.db.MyFavorite
import mm.cws.telenor.app.cinema.data.db.MyFavoriteDao
import mm.cws.telenor.app.cinema.data.db.getThumbImg
import mm.cws.telenor.app.cinema.data.model.Big9CheckSubscription
import mm.cws.telenor.app.cinema.data.model.Big9SubsBody
import mm.cws.telenor.app.cinema.data.model.Big9SubsCommonAttr
import mm.cws.telenor.app.cinema.data.model.Big9SubsVerifyOtp
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.cinema.data.model.CinemaSubscriptionAttribute
import mm.cws.telenor.app.cinema.data.model.GenerateLinkRequestBody
import mm.cws.telenor.app.cinema.data.model.SeasonItem
import mm.cws.telenor.app.cinema.data.model.SubscriptionRequestBody
import mm.cws.telenor.app.cinema.data.model.SubscriptionResponseModel
import mm.cws.telenor.app.cinema.data.model.VideoContentAttribute
import mm.cws.telenor.app.composeCommon.toResultOnlyFlow
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.data.model.OTPRequestBody
import mm.cws.telenor.app.utils.cleverTap.YaThaAnalytics
import unnamed.DeepLinkShareGenerator
import androidx.lifecycle.MutableLiveData
import unnamed.NavigationTarget
import unnamed.AccountSessionManager
import unnamed.resourceFlow
import retrofit2.Call
import unnamed.isNullOrZero

class CinemaViewModel(
    private val appsFlyerLinkGenerator: DeepLinkShareGenerator,
    private val cinemaRepository: CinemaRepository,
    private val myFavoriteDao: MyFavoriteDao,
    private val mWebService: CinemaApi,
    private val cleverTapAnalytics: YaThaAnalytics
) : AppApiViewModel() {

    /**
     * Holds the latest playable link data from generateVideoLink; a null result leaves the old
     * value in place, and resetState clears it.
     */
    private val videoContentMutableLiveDate = MutableLiveData<VideoContentAttribute>()
    val videoContentLive: LiveData<VideoContentAttribute> = videoContentMutableLiveDate

    /**
     * Set by changeSubscription when the request carries no OTP, with the next screen chosen from
     * the HTTP code.
     */
    private val _navigationLive = MutableLiveData<NavigationTarget>()
    val navigationLive: LiveData<NavigationTarget> = _navigationLive

    /**
     * Receives change-subscription responses in the OTP step and the results of Big9 OTP
     * verification.
     */
    private val _subscriptionLive = MutableLiveData<SubscriptionResponseModel>()
    val subscriptionLive: LiveData<SubscriptionResponseModel> = _subscriptionLive

    private val _subscriptionStatusLive = MutableLiveData<CinemaSubscriptionAttribute>()
    val subscriptionStatusLive: LiveData<CinemaSubscriptionAttribute> = _subscriptionStatusLive

    private val _big9Live = MutableLiveData<Big9CheckSubscription>()
    val big9Live: LiveData<Big9CheckSubscription> = _big9Live

    /**
     * The title that the episode flows and the watch and favorite helpers act on; it is null until
     * setSelectedItem runs and again after resetState.
     */
    private val _selectedItemFlow = MutableStateFlow<CinemaListItem?>(null)
    val selectedItemFlow: StateFlow<CinemaListItem?> = _selectedItemFlow

    // Episodes of all seasons of the selected item, in order
    val episodesFlow: Flow<List<CinemaListItem>?> = selectedItemFlow.map { item ->
        item?.seasons?.flatMap { season -> season.episodes ?: emptyList() }
    }

    /**
     * Position in episodesFlow's list; null means there is no current episode, and values are only
     * written after a bounds check.
     */
    private val _index = MutableStateFlow<Int?>(null)

    // Episode at the selected index
    @OptIn(ExperimentalCoroutinesApi::class)
    val cinemaItemFlow: Flow<CinemaListItem?> = _index.transformLatest { i ->
        emitAll(episodesFlow.map { list ->
            if (list != null && i != null) list.getOrNull(i) else null
        })
    }

    /**
     * Read once at construction, so favorites stay bound to the account number that was current at
     * that moment.
     */
    private val myFavoriteFlow = myFavoriteDao.getByMsisdn(AccountSessionManager.getMsisdn())

    // Pairs the current episode with the last episode
    val currentItemLive: LiveData<Pair<CinemaListItem?, CinemaListItem?>> =
        combine(cinemaItemFlow, lastEpisodeFlow) { current, last -> current to last }.asLiveData()

    /**
     * A getter, so each read builds a new mapped flow; it is true only when at least one season
     * has episodes.
     */
    val hasEpisodesFlow: Flow<Boolean> get() = episodesFlow.map { !it.isNullOrEmpty() }

    /**
     * A getter like hasEpisodesFlow; it emits null when no item is selected or the flattened list
     * is empty.
     */
    val lastEpisodeFlow: Flow<CinemaListItem?> get() = episodesFlow.map { it?.lastOrNull() }

    /**
     * Each access builds a new LiveData from the repository flow, collected on the IO dispatcher.
     */
    val lastWatchedInfo
        get() = cinemaRepository.lastWatchedInfoFlow
            .asLiveData(Dispatchers.IO)

    /**
     * Passes the current account number with the id and seasons to the repository's
     * setSeasonWatchInfo and exposes the flow it returns as LiveData collected on IO.
     */
    fun getSeasonWatchInfo(cinemaId: Int, seasonArray: Array<SeasonItem>) =
        cinemaRepository.setSeasonWatchInfo(
            AccountSessionManager.getMsisdn(),
            cinemaId,
            seasonArray
        )
            .asLiveData(Dispatchers.IO)

    fun markEpisodeWatched() {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing is recorded without a selected title and its id.
            val item = selectedItemFlow.value ?: return@launch
            val cinemaId = item.cinemaId ?: return@launch
            // Takes the current value of cinemaItemFlow; with no index set, or an index past the
            // list, this is null and the repository gets a null episode.
            val episodeId = cinemaItemFlow.firstOrNull()?.cinemaId
            cinemaRepository.updateEpisodeWatched(
                AccountSessionManager.getMsisdn(),
                cinemaId = cinemaId,
                episodeId = episodeId,
                source = item.source
            )
        }
    }

    fun markEpisodeWatching(index: Int, cinemaData: CinemaListItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Thumbnails, description, title and source come from the selected title, while the id
            // comes from cinemaData; missing thumbnail URLs are sent as empty strings.
            val item = selectedItemFlow.value ?: return@launch
            cinemaRepository.updateEpisodeWatching(
                index,
                cinemaData?.cinemaId,
                "",
                item.thumbImage?.imgUrl2x ?: "",
                item.thumbImage?.imgUrl3x ?: "",
                item.description,
                item.title,
                item.source
            )
        }
    }

    suspend fun generateVodLink(
        cinemaId: Int,
        hasSeries: Boolean,
        source: String?,
        episodeId: Int?,
    ): String? {
        // Example: cinemaId 12, hasSeries true, source "tv" and episodeId 3 give the path
        // cinema/vod/series with params source=tv, cinemaId=12, deeplink=1 and episodeId=3.
        val cinemaPath = "cinema/vod/${if (hasSeries) "series" else "details"}"
        val params = mutableMapOf(
            "source" to source,
            "cinemaId" to cinemaId.toString(),
            "deeplink" to "1"
        )
        // A null, zero or negative episodeId leaves the episode parameter out, so the link points
        // at the title itself.
        if ((episodeId ?: 0) > 0) params["episodeId"] = episodeId.toString()
        // A null source becomes an empty string through mapValues before the generator gets the
        // map.
        return appsFlyerLinkGenerator.generateShareLink(
            deepLinkPath = cinemaPath,
            params = params.mapValues { it.value.orEmpty() }
        )
    }

    fun addFavorite(
        cinemaId: Int,
        thumbImage: ImageUrl?,
        episodeId: Int?,
        title: String?,
        source: String?
    ) {
        // The account number is read at call time here, unlike myFavoriteFlow, which keeps the one
        // from construction.
        val fav = MyFavorite(
            AccountSessionManager.getMsisdn(),
            cinemaId,
            thumbImage?.getThumbImg(),
            episodeId,
            title,
            source
        )
        // The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            myFavoriteDao.save(fav)
        }
    }

    fun removeFavorite(myFavorite: MyFavorite) {
        viewModelScope.launch {
            myFavoriteDao.delete(myFavorite)
        }
    }

    /**
     * Emits the matching favorite or null; a null episodeId only matches favorites saved with a
     * null episodeId.
     */
    fun getFavoriteFlow(cinemaId: Int, episodeId: Int?) = myFavoriteFlow.map {
        it.find { x -> x.cinemaId == cinemaId && x.episodeId == episodeId }
    }

    fun resendOtp2(body: OTPRequestBody): MutableLiveData<ApiResponse<*>> {
        // A new LiveData is made per call; the caller observes the returned instance, which
        // receives the response body from the callback.
        val subscriptionLive = MutableLiveData<ApiResponse<*>>()
        (mWebService.resendSubscriptionOTP(getLanguage(), getBearerToken(), body) as Call<ApiResponse<Unit?>?>
        ).getResponseBody { res ->
            subscriptionLive.value = res
        }
        return subscriptionLive
    }

    // Resumes with the response, or cancels when there is none
    suspend fun sendBig9Otp(big9SubsBody: Big9SubsBody): SubscriptionResponseModel =
        suspendCancellableCoroutine { continuation ->
            (mWebService.big9SubsSendOtp(
                    getLanguage(),
                    getBearerToken(),
                    big9SubsBody
                ) as Call<ApiResponse<SubscriptionResponseModel?>?>
            ).getAttribute { response: SubscriptionResponseModel? ->
                if (response == null) continuation.cancel()
                else continuation.resume(response)
            }
        }

    fun setSelectedItem(item: CinemaListItem?) {
        _selectedItemFlow.value = item
    }

    fun generateVideoLink(
        cinemaId: Int?,
        source: String?,
        episodeId: Int? = null,
    ) {
        // Requests without a usable id or a non-blank source are dropped before any network call.
        if (cinemaId.isNullOrZero() || source.isNullOrBlank()) return
        val body = GenerateLinkRequestBody(
            cinemaId = cinemaId,
            episodeId = episodeId,
            subscriptionSource = source
        )
        (mWebService.getVideoContent(getLanguage(), getBearerToken(), body) as Call<ApiResponse<VideoContentAttribute?>?>
        ).getAttribute { attr: VideoContentAttribute? ->
            if (attr == null) return@getAttribute
            videoContentMutableLiveDate.value = attr
        }
    }

    fun resetState() {
        // The LiveData values are posted, so observers see the nulls on a later main-thread pass,
        // while the two StateFlows below change at once.
        _subscriptionLive.postValue(null)
        _navigationLive.postValue(null)
        videoContentMutableLiveDate.postValue(null)

        _selectedItemFlow.value = null

        // Clearing the index makes cinemaItemFlow emit null even before a new item is selected.
        _index.value = null
    }

    fun selectCinemaById(cinemaId: Int) {
        viewModelScope.launch {
            val list = episodesFlow.firstOrNull() ?: return@launch
            // indexOfFirst yields -1 for an unknown id, which applyIndexIfValid rejects, so the
            // index stays as it was.
            val index = list.indexOfFirst { it.cinemaId == cinemaId }
            applyIndexIfValid(index)
        }
    }

    fun selectLastIndex() {
        viewModelScope.launch {
            val list = episodesFlow.firstOrNull() ?: return@launch
            // With an empty list this is -1 and nothing changes.
            val last = list.size - 1
            applyIndexIfValid(last)
        }
    }

    fun selectNextIndex() {
        viewModelScope.launch {
            // Reads the StateFlow's current value; with no index set there is nothing to advance
            // from.
            val current = _index.firstOrNull() ?: return@launch
            // Example: at index 4 of 5 episodes, 5 is out of range, so the index stays at 4 with
            // no wrap-around.
            val next = current + 1
            applyIndexIfValid(next)
        }
    }

    private fun applyIndexIfValid(index: Int) {
        viewModelScope.launch {
            // The bounds check uses the list read here, in a second coroutine, not the list the
            // caller read.
            val list = episodesFlow.firstOrNull() ?: return@launch
            if (index in list.indices) {
                _index.value = index
            }
        }
    }

    fun changeSubscription(body: SubscriptionRequestBody) {
        (mWebService.changeSubscription(getLanguage(), getBearerToken(), body) as Call<ApiResponse<SubscriptionResponseModel>?>
        ).getResponseBodyWithCode { res, code ->
            val currentState = when (code){
                // HTTP 200 leads to the details screen, 202 to the OTP screen, and any other code
                // to no navigation.
                200-> NavigationTarget.NAVIGATE_TO_DETAILS
                202 -> NavigationTarget.NAVIGATE_TO_OTP
                else -> NavigationTarget.NAVIGATE_TO_NONE
            }
            // Response fields are copied onto the chosen target, so the next screen gets the
            // request id, title and message.
            val subscriptionResponse = res?.data?.attribute
            currentState.requestId = subscriptionResponse?.requestId
            currentState.title = subscriptionResponse?.title
            currentState.message = subscriptionResponse?.message
            val action = body.otp

            // A request that already carries an OTP is the verification step: it reports the
            // result and updates _subscriptionLive without navigating.
            if (action.isNullOrEmpty().not()){
                // Success here means the response title equals "success", ignoring case.
                cleverTapAnalytics.trackSubscribeNow(subscriptionResponse?.title?.lowercase() == "success")
                if (subscriptionResponse != null)
                _subscriptionLive.value = subscriptionResponse
            } else {
                _navigationLive.value = currentState

                // Only outcomes other than the OTP screen are tracked, with success meaning code
                // 200.
                if (currentState != NavigationTarget.NAVIGATE_TO_OTP)
                    cleverTapAnalytics.trackSubscribeNow(code == 200)
            }
        }
    }

    fun checkSubscriptionStatus() {
        (mWebService.checkSubscriptionStatus(getLanguage(), getBearerToken()) as Call<ApiResponse<CinemaSubscriptionAttribute?>?>
        ).getAttribute { subscriptionAttr: CinemaSubscriptionAttribute? ->
            if (subscriptionAttr == null) return@getAttribute
            // A null attribute leaves the previous status in place.
            _subscriptionStatusLive.value = subscriptionAttr
        }
    }

    fun checkBig9Subscription() {
        (mWebService.checkBig9Subscription(getLanguage(), getBearerToken()) as Call<ApiResponse<Big9CheckSubscription?>?>
        ).getAttribute { subscriptionAttr: Big9CheckSubscription? ->
            if (subscriptionAttr == null) return@getAttribute
            // Same null handling as checkSubscriptionStatus.
            _big9Live.value = subscriptionAttr
        }
    }

    fun verifyBig9Otp(
        big9Subs: Big9SubsBody,
        subscriptionId: Int,
        otp: String,
    ) {
        // Carries the source and id from the original body, plus the separate subscriptionId
        // argument and the OTP.
        val otpBody = Big9SubsVerifyOtp(
            big9Subs.subscriptionSource,
            big9Subs.subscriptionId,
            subscriptionId,
            otp
        )
        (mWebService.big9SubsVerifyOtp(
                getLanguage(),
                getBearerToken(),
                otpBody
            ) as Call<ApiResponse<Big9SubsCommonAttr?>?>
        ).getAttribute { subscriptionAttr: Big9SubsCommonAttr? ->
            val response = SubscriptionResponseModel(title = subscriptionAttr?.title, message = subscriptionAttr?.message)
            // Posted even when the attribute is null, in which case the title and message are
            // null.
            _subscriptionLive.value = response
        }
    }

    // Resumes with the response, or cancels when there is none
    suspend fun unsubscribeBig9(res: Big9SubsBody): Big9SubsCommonAttr =
        suspendCancellableCoroutine { continuation ->
            (mWebService.big9UnSubscribe(
                    getLanguage(),
                    getBearerToken(),
                    res
                ) as Call<ApiResponse<Big9SubsCommonAttr?>?>
            ).getAttribute { response: Big9SubsCommonAttr? ->
                if (response == null) continuation.cancel()
                else continuation.resume(response)
            }
        }

    /**
     * Each call returns a new LiveData around a new request flow, which toResultOnlyFlow reduces
     * before observers see it.
     */
    fun getCinemaById(cinemaId: Int) = resourceFlow {
        mWebService.getTelenorCinemaById(getLanguage(), getBearerToken(), cinemaId)
    }.trackProgress<CinemaListItem?>().toResultOnlyFlow().asLiveData()
}
