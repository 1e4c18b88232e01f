/*
 * Loads the number's top-up history through the home API service and turns the call into an
 * ApiResult. Any exception thrown during the call is caught and returned as a failure, so callers
 * always get a value.
 */
package unnamed

import javax.inject.Inject
import mm.cws.telenor.app.api.model.responsemodel.topupHistory.TopUpHistoryData
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.data.model.parseApiErrorFromException

/** The top-up history from GET v1/{lang}/top-up-history. */
class TopUpHistoryRepositoryImpl @Inject constructor(
    private val homeApiService: HomeApiService,
) : TopUpHistoryContract {
    override suspend fun getTopUpHistory(): ApiResult<List<TopUpHistoryData>> = try {
        val response = homeApiService.getTopUpHistory()
        val body = response.body()
        // Success needs both an HTTP success code and a body whose status is "success". A 200
        // response with any other status falls to the failure branch, carrying code 200.
        if (response.isSuccessful && body?.status == "success") {
            // A missing data or attribute becomes an empty list, so callers see success with no
            // rows rather than null.
            ApiResult.ApiSuccess(body.data?.attribute.orEmpty())
        } else {
            ApiResult.ApiFailure(null, response.errorBody()?.string(), null, response.code())
        }
    } catch (e: Exception) {
        // Thrown errors are parsed into the error value and reported with code 0, which sets them
        // apart from HTTP failures.
        ApiResult.ApiFailure(parseApiErrorFromException(e), null, e.message, 0)
    }
}
