/*
 * Builds a Retrofit service on an OkHttp client whose interceptor makes up every response, so no
 * request leaves the process. The test then checks what ApiCallAdapterFactory turns each case
 * into: a 200 body, a 404 and an IOException thrown mid-call all come back from the suspend call
 * as ApiBaseResponse values, and none is thrown.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.runBlocking
import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.ApiErrorResponse
import mm.cws.telenor.app.api.model.ApiSuccessResponse
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** ApiServiceModule's call adapters: every outcome of a call reaches the caller as a value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallAdapterFactoriesTest {
    interface Api {
        @GET("v1/en/item")
        suspend fun item(): ApiBaseResponse<Map<String, String>>
    }

    /**
     * Answers every request with the given status and JSON body. The request is attached because
     * OkHttp's Response.Builder refuses to build without one.
     */
    private fun api(code: Int, body: String): Api = api { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("HTTP $code")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private fun api(interceptor: Interceptor): Api = Retrofit.Builder()
        .baseUrl("https://service.example/api/")
        .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ApiCallAdapterFactory())
        .build().create(Api::class.java)

    @Test
    fun apiBaseResponseCarriesBodyHttpErrorAndFailure() = runBlocking {
        assertEquals(ApiSuccessResponse(mapOf("a" to "b"), 200), api(200, """{"a":"b"}""").item())
        // A 404 gives an ApiErrorResponse holding the code, even with a JSON body present.
        val httpError = api(404, """{}""").item()
        assertTrue(httpError is ApiErrorResponse && httpError.responseCode == 404)
        // The interceptor throws before any response exists, as an offline client would, and the
        // exception's message becomes errorMessage.
        val failure = api { throw IOException("offline") }.item()
        assertTrue(failure is ApiErrorResponse && failure.errorMessage == "offline")
    }
}
