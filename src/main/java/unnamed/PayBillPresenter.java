/*
 * Sends a pay-bill request and passes its result to the view. pay builds a JSON body from the code
 * and the type, shows loading, and enqueues the recharge call with the bearer token and the saved
 * language. The callback hides loading and then takes exactly one path: session expiry, success
 * with a body, or an error message read by errorMessage. A transport failure logs the throwable,
 * shows a null message and then calls fetchSettings with the caller's callback.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.apierror.ApiError;
import mm.cws.telenor.app.mvp.model.home.top_up.TopUp;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays the postpaid bill with an 18-digit code, typed (type "vcode") or read from the bill's QR code
 * ("qrcode"), through the recharge endpoint, and reports the outcome to a PayBillView.
 */
public class PayBillPresenter extends BasePresenter<PayBillView> {

    public PayBillPresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    public void pay(String accessToken, String code, String type, final MyTmSergeantCallBack callBack) {
        JsonObject body = new JsonObject();
        body.addProperty("passcode", code);
        body.addProperty("type", type);
        // Loading is shown before the call is enqueued, and both callback methods hide it, so each
        // request shows it once and hides it once.
        getView().showLoading();
        getHomeApiService().apiTopUp(getPrefs().getLang(), "Bearer " + accessToken,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).enqueue(new Callback<TopUp>() {
            @Override
            public void onResponse(Call<TopUp> call, Response<TopUp> response) {
                getView().hideLoading();
                // The session check runs before the success check, so when handleResponseCode
                // returns true the body is never delivered.
                if (handleResponseCode(response.code())) {
                    getView().onSessionExpired();
                } else if (response.isSuccessful() && response.body() != null) {
                    getView().onPaymentSuccess(response.body());
                } else {
                    getView().showMessage(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<TopUp> call, Throwable t) {
                AppLogger.logThrowable(t);
                getView().hideLoading();
                // The view gets null here, the same value errorMessage returns when no server
                // message can be read.
                getView().showMessage(null);
                // fetchSettings runs only when the call itself fails, not when the server answers
                // with an error status.
                fetchSettings(getPrefs().getLang(), callBack);
            }
        });
    }

    /** The server's message of a refused payment (ApiError), or null when the body has none. */
    private static String errorMessage(Response<?> response) {
        try {
            // Any failure along this chain, such as a missing error body, unparsable JSON, or a
            // missing errors or message level, is caught below and turns into null.
            ApiError apiError = new Gson().fromJson(response.errorBody().string(), ApiError.class);
            return apiError.getErrors().getMessage().getMessage();
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return null;
        }
    }
}
