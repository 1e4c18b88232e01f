package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mm.cws.telenor.app.apiServiceInterfaces.ShopApiService
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.toApiError
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.model.shop.quick_access_pack.QuickAccessPackData
import org.json.JSONObject
import retrofit2.Response

class ShopRepositoryImpl(
    private val apiService: ShopApiService,
    private val dataManager: HomeSessionManager
) : PackApi {

    /**
     * Null means pack data has never been loaded or was cleared by clearCache; refreshPacks
     * publishes a fresh AllPacksState() before the call and replaces it with the result state
     * after the call returns.
     */
    private val packsState = MutableStateFlow<AllPacksState?>(null)
    private val tagPacksState = MutableStateFlow<TagPacksState?>(null)

    /**
     * Serializes refreshPacks, so concurrent callers queue; a caller that gets the lock after a
     * successful load sees cached data and returns early unless it forces a refresh.
     */
    private val packsMutex = Mutex()

    override val packsFlow: Flow<AllPacksState?> = packsState
    override val usageFlow: Flow<TagPacksState?> = tagPacksState

    override suspend fun refreshPacks(forceRefresh: Boolean) {

        packsMutex.withLock {

            // A previous failure leaves data null, so the next non-forced call fetches again
            // instead of keeping the error.
            if (!forceRefresh && packsState.value?.data != null)
                return

            packsState.value = AllPacksState()

            packsState.value = when (val result = apiResponseOf { apiService.fetchPacks() }) {
                is ApiResult.ApiSuccess -> AllPacksState(
                    isLoading = false,
                    data = result.data.data
                )

                is ApiResult.ApiFailure -> AllPacksState(
                    isLoading = false,
                    error = result.resolvedError
                )
            }

        }

    }

    /**
     * Resetting both flows to null makes the next refreshPacks and getUserPacks calls fetch from
     * the API again.
     */
    override fun clearCache() {
        packsState.value = null
        tagPacksState.value = null
    }

    override suspend fun activatePack(
        activateUrl: String,
        offerId: String?,
        serviceId: String?
    ) =
        apiResponseOf { apiService.getExternalPack(activateUrl, offerId, serviceId) }

    /**
     * Returns true only when the cached main balance exists and its available total is below the
     * amount, with a null amount counted as 0; for example, a balance of 500 and an amount of 1000
     * gives true. It returns false when the home balance or its main balance is missing.
     */
    override fun isAmountValid(amount: Double?): Boolean =
        dataManager.getHomeBalance()?.data?.attribute?.mainBalance?.let {
            it.availableTotalBalance?.toDouble()!! < (amount ?: 0.0)
        } ?: false

    /**
     * Kept apart from packsMutex, so a purchase never waits on a pack refresh and the reverse.
     */
    private val buyPackMutex = Mutex()

    /**
     * Uses tryLock, so a second concurrent purchase gets Skipped at once rather than queueing
     * behind the first.
     */
    override suspend fun submitRequest(request: PackPurchaseRequest): LockResult<Pair<Int?, BuyPackDataAttribute?>> {

        // A purchase already in progress makes this call a no-op
        if (!buyPackMutex.tryLock()) {
            return LockResult.Skipped
        }

        try {

            var responseCode: Int? = null

            val response = apiResponseOf {
                // ApiResult.ApiSuccess carries no HTTP code, so it is captured here from the
                // Response. It stays null if the call throws.
                apiService.buyPack(dataManager.getLang(), request, 0).also {
                    responseCode = it.code()
                }
            }

            // The failure is rebuilt with the same fields only to change its type parameter to the
            // Pair result. On success, the HTTP code is paired with the attribute, for example 200
            // to the parsed attribute.
            val result = when (response) {
                is ApiResult.ApiFailure -> ApiResult.ApiFailure(
                    response.errorObj,
                    response.errorBody,
                    response.exception,
                    response.statusCode
                )

                is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(responseCode to response.data.data?.attribute)
            }

            return LockResult.Completed(result)

        } finally {
            // Runs on every exit from the try, so the lock is released after both the return and
            // any thrown exception.
            buyPackMutex.unlock()
        }

    }

    override suspend fun getNrcData() =
        when (val result = apiResponseOf { apiService.getNrcData() }) {
            is ApiResult.ApiFailure -> ApiResult.ApiFailure(result.errorObj, result.errorBody, result.exception, result.statusCode)
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data.data?.attribute)
        }

    override suspend fun getPackDetails(quickLinkUrl: String?, offerId: String?) =
        when (val result = apiResponseOf { apiService.getPackDetails(quickLinkUrl, offerId) }) {
            is ApiResult.ApiFailure -> ApiResult.ApiFailure(result.errorObj, result.errorBody, result.exception, result.statusCode)
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data)
        }

    /**
     * This call does not go through apiResponseOf, so exceptions from the service reach the
     * caller, and the response status is not examined.
     */
    override suspend fun getQuickLinkPacks(lang: String, quickLinkId: String?): QuickAccessPackData? =
        apiService.getQuickLinkPacks(
            lang,
            quickLinkId
        ).data?.attribute

    override suspend fun getUserPacks() {

        // Loads tag packs only once. After data is cached, only clearCache allows another fetch.
        if (tagPacksState.value?.data != null) return

        tagPacksState.value = TagPacksState()

        tagPacksState.value = when (val result = apiResponseOf { apiService.fetchTagPacks() }) {
            is ApiResult.ApiSuccess -> TagPacksState(
                isLoading = false,
                data = result.data.data
            )

            is ApiResult.ApiFailure -> TagPacksState(
                isLoading = false,
                error = result.resolvedError
            )
        }

    }

    /**
     * A success with missing tags is mapped to an empty list, so callers never receive a null
     * list.
     */
    override suspend fun fetchUsageHistory(
        quickLink: String?,
        startDate: String?,
        endDate: String?,
        historyType: String?
    ): ApiResult<List<CountryItem>> = when (val result = apiResponseOf {
        apiService.fetchHistory(
            dataManager.getLang(),
            startDate,
            endDate,
            historyType,
            quickLink
        )
    }) {
        is ApiResult.ApiFailure -> ApiResult.ApiFailure(result.errorObj, result.errorBody, result.exception, result.statusCode)
        is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data.data?.attribute?.tags ?: emptyList())
    }

    // Turns a call's response into an ApiResult; a 2xx body whose "status" is not "success" counts as an error
    private inline fun <reified T> apiResponseOf(call: () -> Response<T>): ApiResult<T> {
        try {
            val response = call()
            // Both checks must pass: Retrofit's isSuccessful and a raw status code from 200 to
            // 299.
            if (response.isSuccessful && response.raw().code in 200..299) {
                val json = try {
                    // The body is re-serialized with Gson so its "status" field can be read
                    // whatever type T is.
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    logError("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}")
                    null
                }
                val jsonObject = try {
                    // If serialization failed, parsing fails here too and jsonObject becomes null,
                    // which skips the status check below.
                    JSONObject(json ?: "")
                } catch (e: Exception) {
                    logError("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}")
                    null
                }
                var apiError: ApiError? = null
                // optString yields an empty string when "status" is absent, so a body without that
                // field is also treated as a possible error.
                if (jsonObject != null && jsonObject.optString("status") != "success") {
                    apiError = if (json != null) json.parseApiError() else null
                    logError("ApiResponseOf", "Response Error ----> defaultError: ${apiError?.title}")
                    // If the default error shape gives no title, the message-based parser is tried
                    // as a fallback.
                    if (apiError?.title.isNullOrEmpty()) {
                        apiError = if (json != null) parseApiMsgError(jsonObject)?.toApiError() else null
                    }
                    logError("ApiResponseOf", "Response Success ----> apiError: ${apiError?.title}")
                }
                // A failure is reported only when some error title was found; a non-success status
                // with no resolvable title still returns the body as a success.
                return if (!apiError?.title.isNullOrEmpty()) {
                    ApiResult.ApiFailure(apiError, null, null, response.code())
                } else {
                    response.body()?.let { ApiResult.ApiSuccess(it) } ?: ApiResult.ApiFailure(null, null, null, response.code())
                }
            }
            logError("ApiResponseOf", "Response error ----> ${response.message()}")
            // Reached for non-2xx codes; the raw error body text is kept for callers to inspect.
            return ApiResult.ApiFailure(null, response.errorBody()?.string(), null, response.code())
        } catch (e: Exception) {
            logError("ApiResponseOf", "Response Exception ----> ${e.message}")
            // A status code of 0 marks a thrown exception, and the exception's message is kept in
            // place of the response data.
            return ApiResult.ApiFailure(null, null, e.message, 0)
        }
    }

}
