/*
 * Wraps HomeApiService calls for top-up. One method reads T-Pay info, and the other posts a top-up
 * request as JSON, with the success path unwrapped by getDataOrThrow.
 */
package unnamed

import com.google.gson.JsonObject
import javax.inject.Inject

import mm.cws.telenor.app.api.model.responsemodel.topup.TPayInfoResponse
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.data.model.getDataOrThrow
import mm.cws.telenor.app.mvp.model.home.top_up.TopUpDataAttribute

class TopUpRepository @Inject constructor(
    private val apiCallHelper: ApiCallHelper,
    private val homeApiService: HomeApiService,
) {
    suspend fun getTPayInfo(): TPayInfoResponse? {
        // Null data or attribute gives null. A non-null attribute of another type makes the cast
        // throw.
        return homeApiService.getTPayInfo().data?.attribute as TPayInfoResponse?
    }

    suspend fun topUp(
        msisdn: String,
        passcode: String,
        type: String,
        starStatus: String
    ): TopUpDataAttribute? {
        val jsonObject = JsonObject()
        jsonObject.addProperty("passcode", passcode)
        jsonObject.addProperty("msisdn", msisdn)
        jsonObject.addProperty("type", type)
        // starStatus is sent only when non-empty, so an empty value leaves the key out of the body
        // rather than sending "".
        if (starStatus.isNotEmpty()) {
            jsonObject.addProperty("starStatus", starStatus)
        }
        val response = homeApiService.apiTopUp(jsonObject)
        // A failed response is turned into an exception here, before the attribute is cast.
        val body = response.getDataOrThrow()
        return body?.attribute as TopUpDataAttribute?
    }
}
