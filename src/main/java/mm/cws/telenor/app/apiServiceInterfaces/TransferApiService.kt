/*
 * Declares the coroutine Retrofit calls for balance-transfer settings and history, point transfers
 * and OTP resends. These replies are parsed straight into their models with no ApiResponse
 * wrapper, and lang is inserted unescaped.
 */
package mm.cws.telenor.app.apiServiceInterfaces

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import com.google.gson.JsonObject

interface TransferApiService {
    @GET("v1/{lang}/balance-transfer-settings")
    suspend fun getBalanceTransferSettings(@Path(value = "lang", encoded = true) language: String): Response<BalanceTrasnferSettings>

    @GET("v1/{lang}/balance-transfer-history")
    suspend fun getBalanceTransferHistory(@Path(value = "lang", encoded = true) language: String): Response<BalanceTransferHistory>

    /**
     * The Gson JsonObject is handed to the converter as the request body, so callers assemble its
     * fields by hand.
     */
    @POST("v1/{lang}/point-system/point-transfer")
    suspend fun transferPoint(@Path(value = "lang", encoded=true) language: String, @Body body: JsonObject): Response<BalanceTransfer>

    @POST("v1/{lang}/resend-otp")
    suspend fun transferResendOTP(@Path(value = "lang", encoded=true) language: String, @Body body: JsonObject): Response<BalanceTransfer>
}
