/*
 * Declares the Retrofit endpoints for account features: postpaid and prepaid plans, plan
 * switching, service settings, VAS, linked accounts, account info, turbo speed, registration
 * status and fnf data sharing. Every method suspends, so it must be called from a coroutine. Every
 * method wraps its reply in retrofit2.Response, so a caller reads the HTTP status and error body
 * itself rather than catching an exception for a non-2xx reply. Several routes are used by two
 * methods that differ only in the declared response model, so the request body the caller builds
 * decides which server step runs.
 */
package mm.cws.telenor.app.account.data

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.ResponseCommonSuccess
import mm.cws.telenor.app.mvp.model.FaceBookProfile
import mm.cws.telenor.app.mvp.model.account.Account
import mm.cws.telenor.app.mvp.model.account.planDetails.PlanDetailsPostpaid
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceChangeRequest
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceSettingChange
import mm.cws.telenor.app.mvp.model.account.service_settings.ServiceSettings
import mm.cws.telenor.app.mvp.model.account.service_settings_status.ServiceSettingStatus
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan
import mm.cws.telenor.app.mvp.model.fnf.FnfAccountInfoResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfAddMemberResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfDataShareHistory
import mm.cws.telenor.app.mvp.model.fnf.FnfRegistrationResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfShareGetOtpRequest
import mm.cws.telenor.app.mvp.model.fnf.FnfShareGetOtpResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfSubscriptionRequest
import mm.cws.telenor.app.mvp.model.fnf.FnfSubscriptionResponse
import mm.cws.telenor.app.mvp.model.fnf.ResendOtpResponse
import mm.cws.telenor.app.mvp.model.fnf.ValidateOtpResponse
import mm.cws.telenor.app.mvp.model.multi_account.AddAccountOtpValidationResponse
import mm.cws.telenor.app.mvp.model.multi_account.AddLinkedAccountResponse
import mm.cws.telenor.app.mvp.model.multi_account.SwitchAccountResponse
import mm.cws.telenor.app.mvp.model.multi_account.allow_linking.AllowLinkingRequestBody
import mm.cws.telenor.app.mvp.model.multi_account.allow_linking.AllowLinkingResponse
import mm.cws.telenor.app.mvp.model.multi_account.link_mgt.MultiAcLinkMgtResponse
import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.MultiAcParentMgtResponse
import mm.cws.telenor.app.mvp.model.multi_account.remove.RemoveMultiAcPostBody
import mm.cws.telenor.app.mvp.model.multi_account.remove.RemoveMultiAcResponse
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedResponse
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse
import mm.cws.telenor.app.mvp.model.vas.Vas
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.RequestBody

interface AccountApiService {

    /**
     * The id fills the {id} segment, so id = 3 requests v1/{lang}/plans/postpaid/3;
     * apiPlanDetailsPostpaid below is the fixed case of id = 1.
     */
    @GET("v1/{lang}/plans/postpaid/{id}")
    suspend fun apiPlanDetailsPostpaidWithID(@Path("id") id: Int): Response<PlanDetailsPostpaid>

    @GET("v1/{lang}/plans/postpaid/1")
    suspend fun apiPlanDetailsPostpaid(): Response<PlanDetailsPostpaid>

    @GET("v1/{lang}/plans/prepaid")
    suspend fun getPrepaidPlan(): Response<VoicePlan>

    /**
     * A RequestBody parameter is sent exactly as the caller built it, with its own content type,
     * because Retrofit applies no converter to it; typed bodies such as FaceBookProfile are
     * serialized by the converter on the Retrofit instance.
     */
    @POST("v1/{lang}/switchplans/prepaid")
    suspend fun apiSwitchPlan(@Body data: RequestBody): Response<SwitchPlan>

    @GET("v1/{lang}/service-settings")
    suspend fun getServiceSettings(): Response<ServiceSettings>

    /**
     * Same GET route as getServiceSettings plus a service query parameter, with the reply parsed
     * as ServiceSettingStatus instead of ServiceSettings.
     */
    @GET("v1/{lang}/service-settings")
    suspend fun serviceSettingsStatus(@Query("service") service: String): Response<ServiceSettingStatus>

    @POST("v1/{lang}/convert/postpaid")
    suspend fun apiSwitchToPostpaid(@Body data: RequestBody): Response<SwitchPlan>

    /**
     * PUT with a typed body; the reply reuses the SwitchPlan model, as the plan switch and VAS
     * calls do.
     */
    @PUT("v1/{lang}/facebook-update")
    suspend fun saveFacebookProfileData(@Body data: FaceBookProfile): Response<SwitchPlan>

    /**
     * apiVasSubscribe and apiVasUnSubscribe post to the same route with the same types, so only
     * the body tells the server which action to take.
     */
    @POST("v1/{lang}/vas/update")
    suspend fun apiVasSubscribe(@Body data: RequestBody): Response<SwitchPlan>

    @POST("v1/{lang}/vas/update")
    suspend fun apiVasUnSubscribe(@Body data: RequestBody): Response<SwitchPlan>

    @GET("v1/{lang}/vas-services")
    suspend fun getVasService(): Response<Vas>

    @POST("v1/{lang}/link-account/allow-link")
    suspend fun allowMultiAccountLinking(@Body data: AllowLinkingRequestBody): Response<AllowLinkingResponse>

    /**
     * callValidateOtp and callAddLinkedAccount share this route and differ only in response model,
     * so each must be given the body for its own step.
     */
    @POST("v1/{lang}/link-account/add")
    suspend fun callValidateOtp(@Body data: RequestBody): Response<AddAccountOtpValidationResponse>

    @POST("v1/{lang}/link-account/add")
    suspend fun callAddLinkedAccount(@Body data: RequestBody): Response<AddLinkedAccountResponse>

    @POST("v1/{lang}/link-account/remove")
    suspend fun removeMultiAccount(@Body data: RemoveMultiAcPostBody): Response<RemoveMultiAcResponse>

    @GET("v1/{lang}/link-account")
    suspend fun getMultiAcParentMgtResponse(): Response<MultiAcParentMgtResponse>

    @GET("v1/{lang}/link-account/manage")
    suspend fun getMultiAcLinkMgtResponse(): Response<MultiAcLinkMgtResponse>

    @POST("v1/{lang}/link-account/switch")
    suspend fun callSwitchAccountApi(@Body data: RequestBody): Response<SwitchAccountResponse>

    @GET("v1/{lang}/account")
    suspend fun getAccountInfo(): Response<Account>

    /**
     * Posts to the same service-settings route that the two GET methods read. Both the Response
     * and its body are declared nullable, so callers must null-check each before use.
     */
    @POST("v1/{lang}/service-settings")
    suspend fun changeServiceSettings(@Body body: ServiceChangeRequest): Response<ServiceSettingChange?>?

    @GET("v1/{lang}/turbo-speed")
    suspend fun callTurboSpeedApi(): Response<TurboSpeedResponse>

    /**
     * One route serves both subscribe and unsubscribe; the body carries the choice.
     */
    @POST("v1/{lang}/turbo-speed/subscribe")
    suspend fun callTurboSpeedSubscribeOrUnsubscribeApi(@Body data: RequestBody): Response<TurboSpeedSubscriptionResponse>

    /**
     * The reply is parsed into the shared ApiResponse wrapper around ResponseCommonSuccess, unlike
     * the flat models the other methods here use.
     */
    @GET("v1/{lang}/registration/status")
    suspend fun callRegistrationStatus(): Response<ApiResponse<ResponseCommonSuccess>>

    @POST("v1/{lang}/fnf/subscription")
    suspend fun fnfSubscription(@Body data: FnfSubscriptionRequest): Response<FnfSubscriptionResponse>

    @POST("v1/{lang}/fnf/registration")
    suspend fun calFnfRegister(@Body data: RequestBody): Response<FnfRegistrationResponse>

    @GET("v1/{lang}/fnf/account")
    suspend fun callFnfAccountInfo(): Response<FnfAccountInfoResponse>

    /**
     * Same route as callFnfAccountInfo with a status query added. The parameter is a non-null
     * String, so the query is always present on this call.
     */
    @GET("v1/{lang}/fnf/account")
    suspend fun callFnfAccountInfoForMigration(@Query("status") status: String): Response<FnfAccountInfoResponse>

    @POST("v1/{lang}/fnf/account-update")
    suspend fun callFnfAddMember(@Body data: RequestBody): Response<FnfAddMemberResponse>

    /**
     * fnfShareGetOtp and callValidateOtpResponse both post to data-share. The OTP request is a
     * typed body run through the converter, while the validation step passes a raw RequestBody.
     */
    @POST("v1/{lang}/fnf/data-share")
    suspend fun fnfShareGetOtp(@Body data: FnfShareGetOtpRequest): Response<FnfShareGetOtpResponse>

    @POST("v1/{lang}/fnf/data-share")
    suspend fun callValidateOtpResponse(@Body data: RequestBody): Response<ValidateOtpResponse>

    @GET("v1/{lang}/fnf/data-share/history")
    suspend fun getDataShareHistory(): Response<FnfDataShareHistory>

    @POST("v1/{lang}/fnf/resend-otp")
    suspend fun callResendOtp(@Body data: RequestBody): Response<ResendOtpResponse>

}
