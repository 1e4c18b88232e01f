/*
 * Sends flexi-plan purchase, gift, OTP-confirmation, shake-and-win and OTP-resend requests to the
 * shop API and reports outcomes to the attached FlexiplanView. Each public method returns silently
 * without a stored auth key, else builds a Gson JSON body, shows loading and enqueues an
 * asynchronous Retrofit call. Each callback runs handleResponseCode first; if it returns true the
 * popup flag is cleared, the view gets onSessionExpired and the response is not read further.
 * Otherwise loading is hidden and the body, or the decoded error body, goes to the view.
 * Preferences, view and API service come through inherited getters; the class keeps no fields.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;

import mm.cws.telenor.app.data.model.ApiError;
import mm.cws.telenor.app.data.model.Message;
import mm.cws.telenor.app.game.spinAndWin.data.model.SpinAndWinFound;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.BuyFlexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class FlexiplanPurchasePresenter extends BasePresenter implements PresenterContract {

    /**
     * The session manager goes to the base presenter and is read back through getPrefs for the
     * auth key, language, popup flag and badge count.
     */
    public FlexiplanPurchasePresenter(HomeSessionManager prefs) {
        super(prefs);
    }

    /**
     * Buys a flexi-plan offer for the given number. isGift is sent as given, but tracking treats
     * only the value 1 as a gift. Every callback outcome calls trackPurchase, with true only when
     * the reply is a 2xx carrying data; the session-expired and transport-failure paths track
     * false too.
     */
    public void buyFlexiplan2(String offerId, String number, Double price, Integer isGift) {
        // With no stored key nothing is shown or sent, and the view gets no callback.
        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }

        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("offerId", offerId);
        jsonObject.addProperty("flexiMsisdn", StoreUtilsKt.removeNonDigits(number));
        jsonObject.addProperty("price", price);
        jsonObject.addProperty("isGift", isGift);

        // The same JSON text is written to both the debug log and the tagged app log before
        // sending.
        DebugLogger.d(jsonObject.toString());
        AppLogger.logTaggedText("json",jsonObject.toString());
        // The body is that exact JSON text, sent with an application/json UTF-8 media type.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));
        ((FlexiplanView) getView()).showLoading();
        // The try covers only building and enqueueing the call; the callbacks run after enqueue
        // returns, so exceptions thrown inside them are not caught here.
        try {
            getShopApiService().buyFlexiplan(getPrefs().getLang(), getAuthorizationHeader(), body)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            AppLogger.logTaggedText("callApiBuyFlexiplan-response-code", "" + response.code());
                            // When handleResponseCode returns true the purchase is tracked as
                            // failed, the popup flag is cleared and loading is hidden before
                            // onSessionExpired; the return skips all body handling.
                            if (handleResponseCode(response.code())) {
                                ((FlexiplanView) getView()).trackPurchase(price, isGift == 1, false);
                                getPrefs().setPopupShown(false);
                                ((FlexiplanView) getView()).hideLoading();
                                ((FlexiplanView) getView()).onSessionExpired();
                                return;
                            }
                            ((FlexiplanView) getView()).hideLoading();
                            // Success needs a 2xx status and non-null data; a 2xx reply whose data
                            // is null goes to the failure branch, where Retrofit's error body is
                            // null, so only onPurchaseFailed is shown.
                            if (response.isSuccessful() && ((BuyFlexiplan) response.body()).getData() != null) {
                                // The body is re-serialised with a fresh Gson only for logging.
                                AppLogger.logTaggedText("callApiBuyFlexiplan-response-body", new Gson().toJson(response.body()));

                                ((FlexiplanView) getView()).trackPurchase(price, isGift == 1, true);
                                ((FlexiplanView) getView()).onFlexiplanBought((BuyFlexiplan) response.body(), response.code());
                            } else {
                                ((FlexiplanView) getView()).trackPurchase(price, isGift == 1, false);
                                ((FlexiplanView) getView()).onPurchaseFailed();
                                ((FlexiplanView) getView()).hideLoading();

                                ApiError apiError;
                                // An ApiError converter is fetched from the shared ApiClient
                                // Retrofit instance to decode the error body.
                                Converter errorConverter =
                                        ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);

                                // With no error body the view only gets onPurchaseFailed and no
                                // error message.
                                if (response.errorBody() != null) {
                                    try {
                                        apiError = (ApiError) errorConverter.convert(response.errorBody());
                                        // Any exception from conversion or from a null at any step
                                        // of this getter chain lands in the catch below.
                                        AppLogger.logTaggedWarning("error message", apiError.getErrors().getMessage().getMessage());
                                        ((FlexiplanView) getView()).showApiError(apiError);
                                    } catch (Exception e) {
                                        AppLogger.logThrowable(e);
                                        // The exception message, which may be null, becomes the
                                        // text of a generic ApiError shown instead.
                                        String strrrr = e.getMessage();
                                        ((FlexiplanView) getView()).showApiError(AppExtensionsKt.createGenericApiError(strrrr));
                                    }

                                }
                            }

                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // Transport failures track a failed purchase, then show a generic
                            // error built with no message.
                            AppLogger.logTaggedText("callApiBuyFlexiplan- onFailure", t.getMessage());
                            AppLogger.logThrowable(t);
                            ((FlexiplanView) getView()).trackPurchase(price, isGift == 1, false);
                            ((FlexiplanView) getView()).onPurchaseFailed();
                            ((FlexiplanView) getView()).hideLoading();
                            ((FlexiplanView) getView()).showApiError(AppExtensionsKt.createGenericApiError(null));
                        }

                    });
        } catch (Exception e) {
            // An exception while building or enqueueing the call is only logged; the view is not
            // told.
            AppLogger.logThrowable(e);
        }

    }

    /**
     * Starts a gifted purchase with the same body as buyFlexiplan2 but through giftFlexiplan; a
     * success is read as a RequestOtpResponse and passed to onGiftOtpRequested. No trackPurchase
     * or onPurchaseFailed calls are made on any path here.
     */
    public void giftFlexiplan2(String offerId, String number, Double price, Integer isGift) {
        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }

        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("offerId", offerId);
        jsonObject.addProperty("flexiMsisdn", StoreUtilsKt.removeNonDigits(number));
        jsonObject.addProperty("price", price);
        jsonObject.addProperty("isGift", isGift);

        DebugLogger.d(jsonObject.toString());
        AppLogger.logTaggedText("json",jsonObject.toString());
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));
        ((FlexiplanView) getView()).showLoading();
        // Without a surrounding try, an exception while building or enqueueing this call reaches
        // the caller, with loading already shown.
        getShopApiService().giftFlexiplan(getPrefs().getLang(), getAuthorizationHeader(), body)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        AppLogger.logTaggedText("callApiBuyFlexiplan-response-code", "" + response.code());
                        if (handleResponseCode(response.code())) {
                            // The session-expired path here skips tracking, unlike buyFlexiplan2.
                            getPrefs().setPopupShown(false);
                            ((FlexiplanView) getView()).hideLoading();
                            ((FlexiplanView) getView()).onSessionExpired();
                            return;
                        }

                        ((FlexiplanView) getView()).hideLoading();
                        // As with purchases, success needs a 2xx status and non-null data, so a
                        // 2xx without data ends with loading hidden and nothing else shown.
                        if (response.isSuccessful() && ((RequestOtpResponse) response.body()).getData() != null) {
                            AppLogger.logTaggedText("callApiBuyFlexiplan-response-body", new Gson().toJson(response.body()));
                            ((FlexiplanView) getView()).onGiftOtpRequested((RequestOtpResponse) response.body(), response.code());
                        } else {
                            ((FlexiplanView) getView()).hideLoading();
                            ApiError apiError;
                            Converter errorConverter =
                                    ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);

                            // A failed reply without an error body ends with only the loading
                            // indicator hidden.
                            if (response.errorBody() != null) {
                                try {
                                    apiError = (ApiError) errorConverter.convert(response.errorBody());
                                    AppLogger.logTaggedWarning("error message", apiError.getErrors().getMessage().getMessage());
                                    ((FlexiplanView) getView()).showApiError(apiError);
                                } catch (Exception e) {
                                    AppLogger.logThrowable(e);
                                    ((FlexiplanView) getView()).showApiError(AppExtensionsKt.createGenericApiError(e.getMessage()));
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Transport failures hide loading and show a generic error with no
                        // message.
                        AppLogger.logTaggedText("callApiBuyFlexiplan- onFailure", t.getMessage());
                        AppLogger.logThrowable(t);
                        ((FlexiplanView) getView()).hideLoading();
                        ((FlexiplanView) getView()).showApiError(AppExtensionsKt.createGenericApiError(null));
                    }

                });
    }

    /**
     * Sends the OTP and request id through the same buyFlexiplan endpoint as direct purchases, so
     * success is read as BuyFlexiplan and reported through onFlexiplanBought. Price is not sent;
     * it is used only in trackPurchase, which always passes true as the gift flag.
     */
    public void confirmFlexiplanWithOtp(int requestId,String otp, Double price) {
        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("otp", otp);
        jsonObject.addProperty("requestId", requestId);


        // Unlike the other methods, this body is not logged before sending.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));
        ((FlexiplanView) getView()).showLoading();
        getShopApiService().buyFlexiplan(getPrefs().getLang(), getAuthorizationHeader(), body)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        AppLogger.logTaggedText("callApiBuyFlexiplan-response-code", "" + response.code());
                        // The session-expired path also tracks a failed gift purchase before
                        // hiding loading.
                        if (handleResponseCode(response.code())) {
                            getPrefs().setPopupShown(false);
                            ((FlexiplanView) getView()).trackPurchase(price, true, false);
                            ((FlexiplanView) getView()).hideLoading();
                            ((FlexiplanView) getView()).onSessionExpired();
                            return;
                        }

                        ((FlexiplanView) getView()).hideLoading();
                        // Success again needs a 2xx and non-null data; on failure loading was
                        // already hidden above, so only tracking and onPurchaseFailed precede any
                        // error shown.
                        if (response.isSuccessful() && ((BuyFlexiplan) response.body()).getData() != null) {
                            AppLogger.logTaggedText("callApiBuyFlexiplan-response-body", new Gson().toJson(response.body()));

                            ((FlexiplanView) getView()).trackPurchase(price, true, true);
                            ((FlexiplanView) getView()).onFlexiplanBought((BuyFlexiplan) response.body(), response.code());
                        } else {
                            ((FlexiplanView) getView()).trackPurchase(price, true, false);
                            ((FlexiplanView) getView()).onPurchaseFailed();

                            ApiError apiError;
                            Converter errorConverter =
                                    ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);

                            // Error-body decoding and its fallback match the purchase path.
                            if (response.errorBody() != null) {
                                try {
                                    apiError = (ApiError) errorConverter.convert(response.errorBody());
                                    AppLogger.logTaggedWarning("error message", apiError.getErrors().getMessage().getMessage());
                                    ((FlexiplanView) getView()).showApiError(apiError);
                                } catch (Exception e) {
                                    AppLogger.logThrowable(e);
                                    ((FlexiplanView) getView()).showApiError(AppExtensionsKt.createGenericApiError(e.getMessage()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        AppLogger.logTaggedText("callApiBuyFlexiplan- onFailure", t.getMessage());
                        AppLogger.logThrowable(t);
                        ((FlexiplanView) getView()).trackPurchase(price, true, false);
                        ((FlexiplanView) getView()).onPurchaseFailed();
                        ((FlexiplanView) getView()).hideLoading();
                        ((FlexiplanView) getView()).showApiError(AppExtensionsKt.createGenericApiError(null));
                    }

                });
    }

    /**
     * Sends the request id to the shake-and-win endpoint and reports every outcome through
     * onShakeAndWinResult, whose arguments are the reply attribute, an error message, a success
     * flag and spin details. The badge count is cleared before the auth check, so it is reset even
     * when nothing is sent.
     */
    public void flexiplanShakeAndWin2(Integer requestId) {
        getPrefs().setBadgeCount(null);
        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }

        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("requestId", requestId);


        DebugLogger.d(jsonObject.toString());
        AppLogger.logTaggedText("json", jsonObject.toString());
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));
        ((FlexiplanView) getView()).showLoading();

        getShopApiService().flexiplanShakeAndWin(getPrefs().getLang(), getAuthorizationHeader(), body)
                .enqueue(new Callback<BuyPack>() {
                    @Override
                    public void onResponse(Call<BuyPack> call, Response<BuyPack> response) {
                        AppLogger.logTaggedText("flexiShakeWin-response-code", "" + response.code());
                        if (handleResponseCode(response.code())) {
                            getPrefs().setPopupShown(false);
                            ((FlexiplanView) getView()).hideLoading();
                            ((FlexiplanView) getView()).onSessionExpired();
                            return;
                        }

                        ((FlexiplanView) getView()).hideLoading();
                        if (response.isSuccessful()) {
                            BuyPack buyPack = response.body();
                            // A 2xx reply counts as success only when body, data and attribute are
                            // all present; otherwise the view gets a failure with no message or
                            // spin details.
                            if (buyPack != null && buyPack.getData() != null && buyPack.getData().getAttribute() != null) {
                                BuyPackDataAttribute shakeNWinItem = buyPack.getData().getAttribute();
                                ((FlexiplanView) getView()).onShakeAndWinResult(shakeNWinItem, null, true, null);
                            } else {
                                ((FlexiplanView) getView()).onShakeAndWinResult(null, null, false, null);
                            }


                        } else {
                            try {
                                // The error body is read once into a string, since an OkHttp body
                                // can be consumed only once, and both parsers below share that
                                // string. A null error body or a failed read ends in the catch as
                                // a bare failure.
                                String errorString = response.errorBody().string();
                                Message message = parseMessage(errorString);
                                SpinAndWinFound spinAndWin = parseSpinAndWin(errorString);

                                ((FlexiplanView) getView()).onShakeAndWinResult(null, message, false, spinAndWin);
                            } catch (Exception e) {
                                ((FlexiplanView) getView()).onShakeAndWinResult(null, null, false, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Transport failures hide loading and report a bare failure.
                        AppLogger.logTaggedText("flexiShakeWin- onFailure", t.getMessage());
                        AppLogger.logThrowable(t);
                        ((FlexiplanView) getView()).hideLoading();
                        ((FlexiplanView) getView()).onShakeAndWinResult(null, null, false, null);
                    }

                    // Pulls errors.spin out of an error body, returning null when the text is
                    // null, not a JSON object, or lacks errors or errors.spin. Each of title,
                    // message and buttonText is null when absent; e.g.
                    // {"errors":{"spin":{"title":"T"}}} yields title T with null message and
                    // button text.
                    private SpinAndWinFound parseSpinAndWin(String errorBodyString) {
                        if (errorBodyString != null) {
                            try {
                                Gson gson = new Gson();
                                com.google.gson.JsonObject jsonResponse = gson.fromJson(errorBodyString, com.google.gson.JsonObject.class);
                                // A non-object errors value makes getAsJsonObject throw, which
                                // also ends in the catch and a null result.
                                if (!jsonResponse.has("errors") || !jsonResponse.getAsJsonObject("errors").has("spin")) {
                                    return null;
                                }
                                com.google.gson.JsonObject jsonMessage = jsonResponse.getAsJsonObject("errors").getAsJsonObject("spin");

                                // A field present with a non-string value, such as an object,
                                // throws in getAsString and likewise yields null.
                                return new SpinAndWinFound(jsonMessage.has("title") ? jsonMessage.get("title").getAsString() : null,
                                        jsonMessage.has("message") ? jsonMessage.get("message").getAsString() : null,
                                        jsonMessage.has("buttonText") ? jsonMessage.get("buttonText").getAsString() : null
                                );
                            } catch (Exception t) {
                                // an unparsable error body carries no spin details
                            }
                        }
                        // Reached when the text is null or parsing threw.
                        return null;
                    }

                    // Delegates to the shared parseMessageError so message and spin details come
                    // from the same error text.
                    private Message parseMessage(String errorBodyString) {
                        return AppExtensionsKt.parseMessageError(errorBodyString);
                    }

                });

    }

    /**
     * Asks the resendOTP endpoint for a new OTP, sending resendType as requestType with the
     * request id. Any 2xx reply counts as success with no data check, and its body is cast to
     * BalanceTransfer for onOtpResent.
     */
    public void resendOtp(String resendType,Integer requestId) {
        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }

        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("requestId", requestId);
        jsonObject.addProperty("requestType", resendType);


        DebugLogger.d(jsonObject.toString());
        AppLogger.logTaggedText("json", jsonObject.toString());
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));
        ((FlexiplanView) getView()).showLoading();

        getShopApiService().resendOTP(getPrefs().getLang(), getAuthorizationHeader(), body)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {

                        AppLogger.logTaggedText("response-code", "" + response.code());
                        if (handleResponseCode(response.code())) {
                            getPrefs().setPopupShown(false);
                            ((FlexiplanView) getView()).hideLoading();
                            ((FlexiplanView) getView()).onSessionExpired();
                            return;
                        }

                        ((FlexiplanView) getView()).hideLoading();
                        ApiError apiError;
                        if (response.isSuccessful()) {
                            AppLogger.logTaggedText("response-body", new Gson().toJson(response.body()));
                            ((FlexiplanView) getView()).onOtpResent((BalanceTransfer) response.body());
                        } else {

                            Converter errorConverter =
                                    ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);

                            // A failed reply without an error body ends with only loading hidden.
                            if (response.errorBody() != null) {
                                try {
                                    apiError = (ApiError) errorConverter.convert(response.errorBody());
                                    AppLogger.logTaggedWarning("error message", apiError.getErrors().getMessage().getMessage());
                                    ((FlexiplanView) getView()).showApiError(apiError);
                                } catch (Exception e) {
                                    AppLogger.logThrowable(e);
                                    ((FlexiplanView) getView()).showApiError(AppExtensionsKt.createGenericApiError(e.getMessage()));
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // The throwable is logged before its message, then a generic error with no
                        // message is shown.
                        AppLogger.logThrowable(t);
                        AppLogger.logTaggedText("response-onFailure", t.getMessage());
                        ((FlexiplanView) getView()).hideLoading();
                        ((FlexiplanView) getView()).showApiError(AppExtensionsKt.createGenericApiError(null));

                    }

                });
    }

}
