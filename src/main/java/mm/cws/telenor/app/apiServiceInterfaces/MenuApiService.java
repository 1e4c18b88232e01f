/*
 * Declares Retrofit calls for postpaid bill and payment history, call-me-back requests and
 * history, store lookup, logout, a bill download and usage history. Every call takes the {lang}
 * path value and the Authorization header. Most parse JSON into models, while the download returns
 * the raw body.
 */
package mm.cws.telenor.app.apiServiceInterfaces;

import mm.cws.telenor.app.mvp.model.Logout;
import mm.cws.telenor.app.mvp.model.bill.bill_history.BillHistory;
import mm.cws.telenor.app.mvp.model.bill.payment_history.PaymentHistory;
import mm.cws.telenor.app.mvp.model.call_me_back.CallMeBackRequest;
import mm.cws.telenor.app.mvp.model.call_me_back.history.CallMeBackHistory;
import mm.cws.telenor.app.mvp.model.store_locator.StoreLocator;
import mm.cws.telenor.app.mvp.model.usage_history.UsageHistory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The bill download returns ResponseBody instead of a model, so the converter is bypassed and the
 * caller must read and close the stream itself.
 */
public interface MenuApiService {
    /**
     * Bill History
     */
    @GET("v1/{lang}/postpaid-bill-history")
    Call<BillHistory> apiGetPostpaidBillHistory(
            @Path(value = "lang", encoded = true) String lang,
            @Header("Authorization") String accessToken);

    @GET("v1/{lang}/call-me-back-history")
    Call<CallMeBackHistory> apiCallMeBackHistory(
            @Path(value = "lang", encoded = true) String lang,
            @Header("Authorization") String accessToken);

    /**
     * Payment History
     */
    @GET("v1/{lang}/postpaid-payment-history")
    Call<PaymentHistory> apiGetPostpaidPaymentHistory(
            @Path(value = "lang", encoded = true) String lang,
            @Header("Authorization") String accessToken);

    /**
     * The caller-built RequestBody is sent unchanged, and the reply is parsed into
     * CallMeBackRequest.
     */
    @POST("v1/{lang}/call-me-back")
    Call<CallMeBackRequest> callMeBackRequest(@Path(value = "lang", encoded = true) String lang,
                                              @Header("Authorization") String accessToken, @Body RequestBody body);


    /**
     * key is sent as the key query parameter; Retrofit leaves it out of the URL when it is null.
     */
    @GET("v1/{lang}/store-locator")
    Call<StoreLocator> apiGetStoreLocator(@Path(value = "lang", encoded = true) String lang, @Query("key") String key, @Header("Authorization") String accessToken);

    /**
     * Logout is sent as a GET with no body; the only input beyond the language is the
     * Authorization header.
     */
    @GET("v1/{lang}/oauth/mytm/logout")
    Call<Logout> apiLogout(@Path(value = "lang", encoded = true) String lang,
                           @Header("Authorization") String accessToken);

    /**
     * Bill History download
     */
    @GET("v1/{lang}/bill-history-download")
    Call<ResponseBody> apiBillHistoryDownload(
            @Path(value = "lang", encoded = true) String lang,
            @Header("Authorization") String accessToken,
            @Query("year") String year, @Query("month") String month);

    @GET("v1/{lang}/usage-history")
    Call<UsageHistory> getUsageHistory(@Path(value = "lang", encoded = true) String lang,
                                       @Header("Authorization") String accessToken);
}
