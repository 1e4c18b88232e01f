/*
 * Declares the Retrofit contract for account, plan, vas, service-setting, fnf, linked-account,
 * turbo-speed and profile calls. Retrofit builds an implementation whose methods return an
 * unexecuted Call, and the HTTP request runs only when the caller executes or enqueues it. Every
 * endpoint sits under v1/{lang} and takes the Authorization header value exactly as passed.
 * Several methods share one URL and differ only in body, query or response type, so the request
 * content is what sets those operations apart.
 */
package mm.cws.telenor.app.apiServiceInterfaces;

import mm.cws.telenor.app.data.model.ApiResponse;
import mm.cws.telenor.app.data.model.ResponseCommonSuccess;
import mm.cws.telenor.app.mvp.model.FaceBookProfile;
import mm.cws.telenor.app.mvp.model.account.Account;
import mm.cws.telenor.app.mvp.model.account.planDetails.PlanDetailsPostpaid;
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceChangeRequest;
import mm.cws.telenor.app.mvp.model.account.service_setting_change.ServiceSettingChange;
import mm.cws.telenor.app.mvp.model.account.service_settings.ServiceSettings;
import mm.cws.telenor.app.mvp.model.account.service_settings_status.ServiceSettingStatus;
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan;
import mm.cws.telenor.app.mvp.model.fnf.FnfAccountInfoResponse;
import mm.cws.telenor.app.mvp.model.fnf.FnfAddMemberResponse;
import mm.cws.telenor.app.mvp.model.fnf.FnfDataShareHistory;
import mm.cws.telenor.app.mvp.model.fnf.FnfRegistrationResponse;
import mm.cws.telenor.app.mvp.model.fnf.FnfShareGetOtpRequest;
import mm.cws.telenor.app.mvp.model.fnf.FnfShareGetOtpResponse;
import mm.cws.telenor.app.mvp.model.fnf.FnfSubscriptionRequest;
import mm.cws.telenor.app.mvp.model.fnf.FnfSubscriptionResponse;
import mm.cws.telenor.app.mvp.model.fnf.ResendOtpResponse;
import mm.cws.telenor.app.mvp.model.fnf.ValidateOtpResponse;
import mm.cws.telenor.app.mvp.model.multi_account.AddAccountOtpValidationResponse;
import mm.cws.telenor.app.mvp.model.multi_account.AddLinkedAccountResponse;
import mm.cws.telenor.app.mvp.model.multi_account.SwitchAccountResponse;
import mm.cws.telenor.app.mvp.model.multi_account.allow_linking.AllowLinkingRequestBody;
import mm.cws.telenor.app.mvp.model.multi_account.allow_linking.AllowLinkingResponse;
import mm.cws.telenor.app.mvp.model.multi_account.link_mgt.MultiAcLinkMgtResponse;
import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.MultiAcParentMgtResponse;
import mm.cws.telenor.app.mvp.model.multi_account.remove.RemoveMultiAcPostBody;
import mm.cws.telenor.app.mvp.model.multi_account.remove.RemoveMultiAcResponse;
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedResponse;
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse;
import mm.cws.telenor.app.mvp.model.vas.Vas;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.RequestBody;

/**
 * Because lang is declared with encoded = true in every method, Retrofit puts it into the path
 * without percent-encoding, so callers must pass a value that is already URL-safe; a slash in it
 * would add an extra path segment.
 */
public interface AccountApiService {
    /**
     * Each returned Call is single-use: running execute or enqueue a second time on the same
     * instance throws, so clone it to retry.
     */
    @GET("v1/{lang}/account")
    Call<Account> getAccountInfo(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String token);


    @GET("v1/{lang}/plans/prepaid")
    Call<VoicePlan> getPrepaidPlan(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String token);

    /**
     * The plan id is fixed to 1 in the URL, so this sends the same request as
     * apiPlanDetailsPostpaidWithID called with id 1.
     */
    @GET("v1/{lang}/plans/postpaid/1")
    Call<PlanDetailsPostpaid> apiPlanDetailsPostpaid(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String token);

    /**
     * The int id is written into the path as decimal text; for example lang "en" and id 3 give
     * v1/en/plans/postpaid/3.
     */
    @GET("v1/{lang}/plans/postpaid/{id}")
    Call<PlanDetailsPostpaid> apiPlanDetailsPostpaidWithID(@Path(value = "lang", encoded = true) String lang,
                                                           @Path(value = "id", encoded = true) int id,
                                                   @Header("Authorization") String token);

    /**
     * offeringId is a ready-made RequestBody, so Retrofit sends its bytes and content type
     * unchanged instead of running a converter, and the caller is responsible for building the
     * payload.
     */
    @POST("v1/{lang}/switchplans/prepaid")
    Call<SwitchPlan> apiSwitchPlan(@Path(value = "lang", encoded = true) String lang,
                                   @Header("Authorization") String token,
                                   @Body RequestBody offeringId
    );

    /**
     * Parses into the same SwitchPlan model as the prepaid switch, so one result handler can serve
     * both calls.
     */
    @POST("v1/{lang}/convert/postpaid")
    Call<SwitchPlan> apiSwitchToPostpaid(@Path(value = "lang", encoded = true) String lang,
                                         @Header("Authorization") String accessToken,
                                         @Body RequestBody offerInfo);

    /**
     * Posts to the same vas/update URL as apiVasUnSubscribe with identical parameters, so whether
     * the request subscribes or unsubscribes is carried entirely by the body contents.
     */
    @POST("v1/{lang}/vas/update")
    Call<SwitchPlan> apiVasSubscribe(@Path(value = "lang", encoded = true) String lang,
                                     @Header("Authorization") String accessToken,
                                     @Body RequestBody offerInfo);

    @POST("v1/{lang}/vas/update")
    Call<SwitchPlan> apiVasUnSubscribe(@Path(value = "lang", encoded = true) String lang,
                                       @Header("Authorization") String accessToken,
                                       @Body RequestBody offerInfo);


    @GET("v1/{lang}/vas-services")
    Call<Vas> getVasService(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String token);

    @GET("v1/{lang}/service-settings")
    Call<ServiceSettings> getServiceSettings(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String token);

    /**
     * The ServiceChangeRequest object is serialized into the body by the converter configured for
     * this service.
     */
    @POST("v1/{lang}/service-settings")
    Call<ServiceSettingChange> changeServiceSettings(@Path(value = "lang", encoded = true) String lang
            , @Header("Authorization") String token
            , @Body ServiceChangeRequest changeRequest);

    /**
     * Same GET URL as getServiceSettings, but it adds the service query and parses a
     * ServiceSettingStatus; for example serviceId "5" requests
     * v1/{lang}/service-settings?service=5. With a null serviceId Retrofit drops the query, and
     * the URL becomes that of the plain settings request.
     */
    @GET("v1/{lang}/service-settings")
    Call<ServiceSettingStatus> serviceSettingsStatus(@Path(value = "lang", encoded = true) String lang,@Query("service") String serviceId, @Header("Authorization") String token);

    //FNF
    @POST("v1/{lang}/fnf/registration")
    Call<FnfRegistrationResponse> calFnfRegister(@Path(value = "lang", encoded = true) String lang,
                                                 @Header("Authorization") String token,
                                                 @Body RequestBody userToMember
    );
    /**
     * The plain form of callFnfAccountInfoForMigration, sending no status query.
     */
    @GET("v1/{lang}/fnf/account")
    Call<FnfAccountInfoResponse> callFnfAccountInfo(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String accessToken);

    /**
     * Fetches the fnf account info, passing the status of the members whose data are needed
     */
    @GET("v1/{lang}/fnf/account")
    Call<FnfAccountInfoResponse> callFnfAccountInfoForMigration(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String accessToken,
                                                                @Query("status") String status);

    @POST("v1/{lang}/fnf/account-update")
    Call<FnfAddMemberResponse> callFnfAddMember(@Path(value = "lang", encoded = true) String lang, @Header("Authorization") String accessToken,
                                                @Body RequestBody body);

    @POST("v1/{lang}/link-account/add")
    Call<AddLinkedAccountResponse> callAddLinkedAccount(@Path(value = "lang", encoded = true) String lang,
                                                        @Header("Authorization") String accessToken, @Body RequestBody body);

    /**
     * Posts to the same link-account/add URL as callAddLinkedAccount with the same parameters and
     * differs only in parsing the reply as AddAccountOtpValidationResponse; the caller's body is
     * the only thing that sets the two requests apart.
     */
    @POST("v1/{lang}/link-account/add")
    Call<AddAccountOtpValidationResponse> callValidateOtp(@Path(value = "lang", encoded = true) String lang,
                                                          @Header("Authorization") String accessToken, @Body RequestBody body);

    @GET("v1/{lang}/link-account")
    Call<MultiAcParentMgtResponse> getMultiAcParentMgtResponse(@Path(value = "lang", encoded = true) String lang,
                                                               @Header("Authorization") String accessToken);

    /**
     * Reads the manage sub-path of the link-account resource that getMultiAcParentMgtResponse
     * fetches, and parses it into a different model.
     */
    @GET("v1/{lang}/link-account/manage")
    Call<MultiAcLinkMgtResponse> getMultiAcLinkMgtResponse(@Path(value = "lang", encoded = true) String lang,
                                                           @Header("Authorization") String accessToken);

    /**
     * Unlike most posts here, the body is a RemoveMultiAcPostBody object serialized by the
     * converter, not a prebuilt RequestBody.
     */
    @POST("v1/{lang}/link-account/remove")
    Call<RemoveMultiAcResponse> removeMultiAccount(@Path(value = "lang", encoded = true) String lang,
                                                   @Header("Authorization") String accessToken, @Body RemoveMultiAcPostBody body);

    @POST("v1/{lang}/link-account/switch")
    Call<SwitchAccountResponse> callSwitchAccountApi(@Path(value = "lang", encoded = true) String lang,
                                                     @Header("Authorization") String accessToken, @Body RequestBody body);

    @POST("v1/{lang}/link-account/allow-link")
    Call<AllowLinkingResponse> allowMultiAccountLinking(@Path(value = "lang", encoded = true) String lang,
                                                        @Header("Authorization") String accessToken, @Body AllowLinkingRequestBody body);

    @GET("v1/{lang}/turbo-speed")
    Call<TurboSpeedResponse> callTurboSpeedApi(@Path(value = "lang", encoded = true) String lang,
                                               @Header("Authorization") String accessToken);

    @POST("v1/{lang}/turbo-speed/subscribe")
    Call<TurboSpeedSubscriptionResponse> callTurboSpeedSubscribeOrUnsubscribeApi(@Path(value = "lang", encoded = true) String lang,
                                                                                 @Header("Authorization") String accessToken,
                                                                                 @Body RequestBody body);

    @POST("v1/{lang}/fnf/resend-otp")
    Call<ResendOtpResponse> callResendOtp(@Path(value = "lang", encoded = true) String lang,
                                          @Header("Authorization") String accessToken,
                                          @Body RequestBody body);

    /**
     * Shares the fnf/data-share URL with fnfShareGetOtp; here the body is a raw RequestBody and
     * the reply is parsed as ValidateOtpResponse.
     */
    @POST("v1/{lang}/fnf/data-share")
    Call<ValidateOtpResponse> callValidateOtpResponse(@Path(value = "lang", encoded = true) String lang,
                                                      @Header("Authorization") String accessToken,
                                                      @Body RequestBody body);

    /**
     * Only call in this interface whose reply is wrapped in the generic ApiResponse envelope; the
     * others parse straight into their own models.
     */
    @GET("v1/{lang}/registration/status")
    Call<ApiResponse<ResponseCommonSuccess>> callRegistrationStatus (@Path(value = "lang", encoded = true) String lang,
                                                                     @Header("Authorization") String accessToken);
    /**
     * This section is for notifying the facebook profile related changes
     */
    @PUT("v1/{lang}/facebook-update")
    Call<SwitchPlan> saveFacebookProfileData(@Path(value = "lang", encoded = true) String lang,
                                             @Header("Authorization") String accessToken,
                                             @Body FaceBookProfile faceBookProfile);


    @GET("v1/{lang}/fnf/data-share/history")
    Call<FnfDataShareHistory> getDataShareHistory (@Path(value = "lang", encoded = true) String lang,
                                                   @Header("Authorization") String accessToken);

    /**
     * Same fnf/data-share URL as callValidateOtpResponse, but with a typed FnfShareGetOtpRequest
     * body and an FnfShareGetOtpResponse result, so the body decides which step the request
     * performs.
     */
    @POST("v1/{lang}/fnf/data-share")
    Call<FnfShareGetOtpResponse> fnfShareGetOtp (@Path(value = "lang", encoded = true) String lang,
                                                 @Header("Authorization") String accessToken,
                                                 @Body FnfShareGetOtpRequest fromMember);


    /**
     * The FnfSubscriptionRequest body is serialized by the converter.
     */
    @POST("v1/{lang}/fnf/subscription")
    Call<FnfSubscriptionResponse> fnfSubscription (@Path(value = "lang", encoded = true) String lang,
                                                  @Header("Authorization") String accessToken,
                                                  @Body FnfSubscriptionRequest fnfSubscriptionRequest);


}
