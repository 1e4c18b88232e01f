/*
 * Declares the Retrofit endpoints for the associate feature: profile, settings, balance, cards and
 * history reads, MPIN setup, reset and change, OTP-checked recharge and balance load,
 * registration, and sell-pack listing and purchase. Every path is relative to the Retrofit base
 * URL and contains a {lang} segment. Fourteen of the 22 methods take lang and an Authorization
 * token as explicit arguments; the other eight declare neither. Each endpoint picks its own result
 * envelope, so callers must unwrap each one as its return type says.
 */
package mm.cws.telenor.app.associate.data

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.ApiStatusResponse
import mm.cws.telenor.app.associate.data.model.Balance
import mm.cws.telenor.app.associate.data.model.Card
import mm.cws.telenor.app.associate.data.model.ChangeMpinBody
import mm.cws.telenor.app.associate.data.model.ChangeMpinResponse
import mm.cws.telenor.app.associate.data.model.LoadBalance
import mm.cws.telenor.app.associate.data.model.LoadbalanceBody
import mm.cws.telenor.app.associate.data.model.Profile
import mm.cws.telenor.app.associate.data.model.RechargeBody
import mm.cws.telenor.app.associate.data.model.RechargeHistory
import mm.cws.telenor.app.associate.data.model.RegSuccess
import mm.cws.telenor.app.associate.data.model.RegistrationBody
import mm.cws.telenor.app.associate.data.model.SendOtpBody
import mm.cws.telenor.app.associate.data.model.SendOtpResponse
import mm.cws.telenor.app.associate.data.model.SetMpinBody
import mm.cws.telenor.app.associate.data.model.Settings
import mm.cws.telenor.app.associate.data.model.VerifyMpinBody
import mm.cws.telenor.app.associate.data.model.VerifyOtpBody
import mm.cws.telenor.app.associate.data.model.VerifyOtpResponse
import mm.cws.telenor.app.associate.data.model.requestModel.AssociateSellPackRequest
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateHistoryV2Response
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPackResponse
import mm.cws.telenor.app.composeCommon.TabbedData
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.tpay.data.TPayInvoiceResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.ResponseBody

interface AssociateApi {
    /**
     * Returns the shared ApiResponse from mm.cws.telenor.app.data.model inside ApiBaseResponse,
     * not the associate ApiResponse imported above. The two generic envelopes share a simple name,
     * so the fully qualified name is required here.
     */
    @GET("v1/{lang}/associate/profile")
    suspend fun getProfile(): ApiBaseResponse<mm.cws.telenor.app.data.model.ApiResponse<Profile>>

    /**
     * Wrapped in retrofit2.Response, so a non-2xx status comes back as a value with a null body
     * instead of an exception; check isSuccessful before reading body.
     */
    @GET("v1/{lang}/associate/settings")
    suspend fun getSettings(
    ): Response<ApiResponse<Settings>>

    /**
     * Because encoded = true, lang is inserted unescaped and must already be a valid path segment;
     * token is sent verbatim as the Authorization header, so any scheme prefix must be part of the
     * string.
     */
    @GET("v1/{lang}/associate/cards")
    suspend fun getCards(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
    ): Response<ApiResponse<Card>>

    @GET("v1/{lang}/associate/mpin/reset")
    suspend fun resetMpin(): Response<ApiResponse<Message>>


    @GET("v1/{lang}/associate/balance")
    suspend fun getBalance(): ApiBaseResponse<mm.cws.telenor.app.data.model.ApiResponse<Balance>>

    @GET("v1/{lang}/associate/recharge/history")
    suspend fun getRechargeHistory(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
    ): Response<ApiResponse<RechargeHistory>>

    @GET("v1/{lang}/associate/recharge/history-download")
    suspend fun downloadHistory(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
    ): Response<ResponseBody>

    /**
     * Here ApiStatusResponse is the whole body, not nested inside ApiResponse as in
     * verifyRechargeMpin.
     */
    @POST("v1/{lang}/associate/set-mpin")
    suspend fun setMpin(
        @Body body: SetMpinBody,
    ): Response<ApiStatusResponse>

    /**
     * SendOtpBody and SendOtpResponse are reused by the balance-load and change-MPIN OTP
     * endpoints; only the path prefix differs.
     */
    @POST("v1/{lang}/associate/recharge/send-otp")
    suspend fun sendRechargeOtp(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: SendOtpBody,
    ): Response<ApiResponse<SendOtpResponse>>


    /**
     * The ApiStatusResponse is nested as the attribute of the associate envelope, so status sits
     * two levels below the top-level status.
     */
    @POST("v1/{lang}/associate/recharge/verify-mpin")
    suspend fun verifyRechargeMpin(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: VerifyMpinBody,
    ): Response<ApiResponse<ApiStatusResponse>>

    @POST("v1/{lang}/associate/recharge/verify-otp")
    suspend fun verifyRechargeOtp(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: VerifyOtpBody,
    ): Response<ApiResponse<VerifyOtpResponse>>


    @POST("v1/{lang}/associate/recharge/amount")
    suspend fun recharge(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: RechargeBody,
    ): Response<ApiResponse<LoadBalance>>

    @POST("v1/{lang}/associate/auth/register")
    suspend fun register(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: RegistrationBody,
    ): Response<ApiResponse<RegSuccess>>

    @POST("v1/{lang}/associate/balance/load/send-otp")
    suspend fun sendBalanceLoadOtp(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: SendOtpBody,
    ): Response<ApiResponse<SendOtpResponse>>

    /**
     * Unlike the other verify-otp calls, this decodes a TPayInvoiceResponse from the tpay package
     * rather than an associate envelope.
     */
    @POST("v1/{lang}/associate/balance/load/verify-otp")
    suspend fun verifyBalanceLoadOtp(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: VerifyOtpBody,
    ): Response<TPayInvoiceResponse>

    /**
     * Shares the LoadBalance result with recharge but sends a LoadbalanceBody.
     */
    @POST("v1/{lang}/associate/balance/load/amount")
    suspend fun loadBalance(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: LoadbalanceBody,
    ): Response<ApiResponse<LoadBalance>>

    @POST("v1/{lang}/associate/change-mpin/send-otp")
    suspend fun sendChangeMpinOtp(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: SendOtpBody,
    ): Response<ApiResponse<SendOtpResponse>>

    /**
     * Returns a bare ApiStatusResponse, so errors are read from its own errors field.
     */
    @POST("v1/{lang}/associate/change-mpin/verify-otp")
    suspend fun verifyChangeMpinOtp(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: VerifyOtpBody,
    ): Response<ApiStatusResponse>

    @POST("v1/{lang}/associate/change-mpin/change-mpin")
    suspend fun changeMpin(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: ChangeMpinBody,
    ): Response<ApiResponse<ChangeMpinResponse>>


    /**
     * The pack list arrives as TabbedData inside the shared envelope and ApiBaseResponse.
     */
    @GET("v1/{lang}/associate/sell-pack/list")
    suspend fun fetchSellPackList(

    ): ApiBaseResponse<mm.cws.telenor.app.data.model.ApiResponse<TabbedData<AssociateSellPack>>>



    @GET("v1/{lang}/associate/history")
    suspend fun getBalanceHistory(
    ): ApiBaseResponse<mm.cws.telenor.app.data.model.ApiResponse<AssociateHistoryV2Response>>


    @POST("v1/{lang}/associate/sell-pack/buy")
    suspend fun requestSellPack(
        @Body body: AssociateSellPackRequest
    ): ApiBaseResponse<mm.cws.telenor.app.data.model.ApiResponse<AssociateSellPackResponse>>



}
