/*
 * Drives a balance-transfer screen. It loads transfer settings and then transfer history, works
 * out bonus points from the settings' price tiers, and sends the transfer, OTP confirmation and
 * OTP resend requests. Each request is sent only when a stored auth key exists, carries the
 * language and a bearer header, and is enqueued asynchronously. Its callbacks report back to the
 * view through loading, result, error or session-expired calls. fetchTransferSettings chains into
 * fetchTransferHistory once its own request ends, and its response stores the price-to-point table
 * that calculatePoints later reads.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.PointAndException;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.PricePointItem;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceTransferPresenter <V extends BalanceTransferView>  extends BasePresenter<V> implements PresenterContract {
    /**
     * Price-to-point table from the last successful settings response. It stays null until then,
     * so calculatePoints returns 0 before settings have loaded.
     */
    private PointAndException pointAndException;
    /**
     * Counts history fetches. It starts at 1 and is bumped before each request, so once it reaches
     * retryLimit, later calls only hide the loading indicator until resetRetryCounts runs.
     */
    private Integer historyRetryCount = 1;
    /**
     * Same cap as historyRetryCount, but for settings fetches; it is reset to 1 together with it.
     */
    private Integer settingsRetryCount = 1;
    public BalanceTransferPresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    /**
     * Loads the transfer history for the view and does nothing without an auth key. getView() is
     * used without a null check here and in the callbacks, so a view must stay attached until the
     * request ends.
     */
    public void fetchTransferHistory(MyTmSergeantCallBack myTmSergeantCallBack){
        if(getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())){
            // give up once the retry limit is reached
            if(historyRetryCount >= retryLimit){
                getView().hideLoading();
                return;
            }

            // The counter rises before the request, so it counts attempts whatever their outcome.
            // Example: if retryLimit were 3, the calls seeing 1 and 2 go on, and the third sees 3
            // and stops.
            historyRetryCount++;


            getView().showLoading();

            // The header is rebuilt from the stored key on every call, so a key changed in prefs
            // is used by the next request.
            Call<BalanceTransferHistory> call = getHomeApiService().getBalanceTransferHistory(getPrefs().getLang(),  "Bearer " + getPrefs().getStoredAuthKey());

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    // A network or conversion failure hides loading and shows a generic error with
                    // an empty message; nothing is retried here.
                    getView().hideLoading();
                    getView().showError("");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    AppLogger.logTaggedText("getBalanceTransferHistory-response-code", response.code() + "");
                    // The key is checked again at callback time because it may have been cleared
                    // while the request was in flight. If it is gone, only the popup flag and
                    // loading are reset and nothing is shown.
                    if(getPrefs() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())){
                        // When handleResponseCode flags the status, the popup flag is cleared,
                        // loading is hidden and the view is told the session expired. The body is
                        // then ignored.
                        if (handleResponseCode(response.code())) {

                            getPrefs().setPopupShown(false);
                            getView().hideLoading();

                            getView().onSessionExpired();
                            return;
                        }


                        getView().hideLoading();
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            // The body is turned back into JSON only so it can be logged.
                            String json = gson.toJson(response.body());
                            AppLogger.logTaggedText("getBalanceTransferHistory-response-code", json);
                            BalanceTransferHistory body = (BalanceTransferHistory) response.body();
                            if(body.getData().getApp_settings() != null){
                                // App settings in the response go to checkCommonSettings with the
                                // caller's callback, before the history itself is shown.
                                checkCommonSettings(body.getData().getApp_settings(), myTmSergeantCallBack);

                            }

                            getView().showTransferHistory(((BalanceTransferHistory) response.body()));
                        } else {
                            try {
                                // The error body is read once for logging. A failure while reading
                                // it is logged, and the generic error is still shown.
                                AppLogger.logTaggedText("getBalanceTransferHistory-response-code", response.errorBody().string());
                            } catch (Exception e) {
                                AppLogger.logThrowable(e);
                            }
                            getView().showError("");
                        }

                    }else{
                        getPrefs().setPopupShown(false);
                        getView().hideLoading();
                    }

                }
            });


        }
    };


    /**
     * Loads transfer settings, then chains into fetchTransferHistory after the request ends. This
     * happens on success, on an HTTP error or on a network failure, but not on session expiry or a
     * missing key. Its own counter caps calls the same way as for history.
     */
    public void fetchTransferSettings(MyTmSergeantCallBack myTmSergeantCallBack){

        if(getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())){
            // give up once the retry limit is reached
            if(settingsRetryCount >= retryLimit){
                getView().hideLoading();
                return;
            }

            settingsRetryCount++;

            getView().showLoading();

            Call<BalanceTrasnferSettings> call = getHomeApiService().getBalanceTransferSettings(getPrefs().getLang(),  "Bearer " + getPrefs().getStoredAuthKey());

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    getView().showError("");
                    // Even after a network failure the history is still requested; that request
                    // runs through its own counter and loading handling.
                    fetchTransferHistory(myTmSergeantCallBack);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    AppLogger.logTaggedText("getBalanceTransferSettings-response-code", response.code() + "");
                    if(getPrefs() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())){
                        if (handleResponseCode(response.code())) {

                            getPrefs().setPopupShown(false);
                            getView().hideLoading();

                            getView().onSessionExpired();
                            return;
                        }


                        // Unlike the history path, loading is not hidden here. The chained history
                        // fetch shows it again and hides it when its own request ends.
                        if (response.isSuccessful()) {


                            // Everything from reading the body to showing it sits in one try. A
                            // body missing its data, attribute or point table is logged and
                            // reported as a generic error instead of escaping the callback.
                            try {
                                BalanceTrasnferSettings body = ( BalanceTrasnferSettings)response.body();
                                Gson gson = new Gson();
                                String json = gson.toJson(body);
                                AppLogger.logTaggedText("getBalanceTransferSettings-response-code", json);
                                if(body.getData().getApp_settings() != null){
                                    checkCommonSettings(body.getData().getApp_settings(), myTmSergeantCallBack);
                                }
                                // The table is stored before showTransferSettings, so
                                // calculatePoints already works when the view renders the
                                // settings.
                                setPointAndException(BalanceTransferPresenter.this, body.getData().getAttribute().getPointAndException());
                                getView().showTransferSettings(body);
                            } catch (Exception e) {
                                AppLogger.logThrowable(e);
                                getView().showError("");
                            }

                        } else {
                            try {
                                AppLogger.logTaggedText("getBalanceTransferSettings-response-code", response.errorBody().string());
                            } catch (Exception e) {
                                AppLogger.logThrowable(e);
                            }
                            getView().showError("");
                        }
                        // This runs after both the success branch and the error branch, so history
                        // loads whatever the settings outcome was.
                        fetchTransferHistory(myTmSergeantCallBack);

                    }else{
                        getPrefs().setPopupShown(false);
                        getView().hideLoading();
                    }

                }
            });


        }

    };


    /**
     * Returns the points for an amount from the stored table. It scans items in list order and
     * returns the points of the first non-null item whose price is at most the amount. With a
     * table ordered from high to low price, the highest tier reached wins. Example: items (5000,
     * 50) then (1000, 10) and amount 3000: 5000 is not reached, 1000 is, so 10 is returned. It
     * returns 0 when price, table or item list is missing, text is empty, no tier matches, or the
     * matched tier has no points.
     */
    public int calculatePoints(Double price, String text){
        if (price == null || pointAndException == null) {
            return 0;
        }
        // Only the emptiness of text is tested; its content is never parsed, because the amount
        // comes from price. text must not be null.
        if(text.isEmpty()){
            return  0;
        }
        List<PricePointItem> items = pointAndException.getBalance();

        if(items == null){
            return 0;
        }

        // points of the first item whose price the amount reaches
        for(PricePointItem item: items){
            if(item != null && item.getPrice() != null && price >= item.getPrice()){
                if(item.getPoint() == null){
                    return 0;
                }
                return item.getPoint();
            }
        }

        return  0;
    }


    /**
     * Starts a transfer of amount to transfereeId. position and pointToGain are not sent to the
     * server; they are handed back unchanged to the view callbacks together with the result.
     */
    public void transferBalance(Integer amount, String transfereeId, MyTmSergeantCallBack myTmSergeantCallBack, int position, double pointToGain) {

        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {

            JsonObject json = new JsonObject();
            json.addProperty("amount", amount);
            json.addProperty("transfereeId", transfereeId);

            // The same JSON is logged twice, once untagged and once under the tag "json".
            AppLogger.log(json.toString());

            AppLogger.logTaggedText("json", json.toString());

            // Sent as a UTF-8 JSON body through the OkHttp 3 create(MediaType, String) overload.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

            getView().showLoading();
            Call<BalanceTransfer> call = this.getHomeApiService().apiBalanceTransfer(getPrefs().getLang(), "Bearer " + this.getPrefs().getStoredAuthKey(), body);
            call.enqueue(new Callback<BalanceTransfer>() {
                @Override
                public void onFailure(Call<BalanceTransfer> call, Throwable t) {
                    // The transfer is marked failed before loading is hidden, so the view's flag
                    // is already set when the error shows.
                    getView().setTransferSucceeded(false);
                    getView().hideLoading();
                    getView().showError("");

                }

                @Override
                public void onResponse(Call<BalanceTransfer> call, Response<BalanceTransfer> response) {
                    AppLogger.logTaggedText("response-code", response.code()+"");
                    // The session-expired path also marks the transfer failed before notifying the
                    // view.
                    if (handleResponseCode(response.code())) {
                        getView().setTransferSucceeded(false);
                        getPrefs().setPopupShown(false);
                        getView().hideLoading();

                        getView().onSessionExpired();
                        return;
                    }


                    getView().hideLoading();

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String nearbyPoiResponseToJson = gson.toJson(response.body());
                        AppLogger.logTaggedText("response-body", nearbyPoiResponseToJson);
                        // 201 means the transfer was created but is not finished yet
                        if(response.code() == 201){

                            // A created transfer is not marked succeeded. The view receives the
                            // body, whose nested request id is what resendOtp reads.
                            getView().onTransferCreated(response.body(), position, pointToGain);
                        }else{
                            // Any other 2xx status counts as a completed transfer.
                            getView().setTransferSucceeded(true);
                            getView().showTransferResult(response.body(), position, pointToGain);
                        }

                    } else {
                        getView().setTransferSucceeded(false);
                        try {
                            // An error body can be read only once, so it is kept in errorJson and
                            // used both for logging and for parsing.
                            String errorJson = response.errorBody().string();
                            AppLogger.logTaggedText("response-error", errorJson);
                            // The failed response is parsed as a BalanceTransfer so the server's
                            // result can be shown like a normal one. Gson returns null for an
                            // empty body, which falls through to the "Failed" error; so does any
                            // exception while reading or parsing.
                            BalanceTransfer balanceTransfer = new Gson().fromJson(errorJson, BalanceTransfer.class);
                            if (balanceTransfer != null) {
                                getView().showTransferResult(balanceTransfer, position, pointToGain);
                                return;
                            }
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }

                        getView().showError("Failed");

                    }
                }
            });
        }
    }

    /**
     * Asks the server to send a new OTP for an earlier transfer, with the request type fixed to
     * balance_transfer. The request id is read from data's nested attribute, so data must carry
     * one.
     */
    public void resendOtp(BalanceTransfer data) {

        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {

            JsonObject json = new JsonObject();
            json.addProperty("requestId", data.getData().getAttribute().getRequestId());
            json.addProperty("requestType", "balance_transfer");

            AppLogger.log(json.toString());

            AppLogger.logTaggedText("json", json.toString());

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

            getView().showLoading();
            Call<BalanceTransfer> call = this.getHomeApiService().apiBalanceTransferResendOTP(getPrefs().getLang(), "Bearer " + this.getPrefs().getStoredAuthKey(), body);
            call.enqueue(new Callback<BalanceTransfer>() {
                @Override
                public void onFailure(Call<BalanceTransfer> call, Throwable t) {
                    // The failure is logged with its message before the generic error is shown;
                    // the transfer-succeeded flag is not touched on this path.
                    AppLogger.logThrowable(t);

                    AppLogger.logTaggedText("response-onFailure", t.getMessage());
                    getView().hideLoading();
                    getView().showError("");

                }

                @Override
                public void onResponse(Call<BalanceTransfer> call, Response<BalanceTransfer> response) {
                    AppLogger.logTaggedText("response-code", response.code()+"");
                    if (handleResponseCode(response.code())) {

                        getPrefs().setPopupShown(false);
                        getView().hideLoading();

                        getView().onSessionExpired();
                        return;
                    }


                    getView().hideLoading();

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String nearbyPoiResponseToJson = gson.toJson(response.body());
                        AppLogger.logTaggedText("response-body", nearbyPoiResponseToJson);
                        // The fresh response goes to onOtpResent; the transfer-succeeded flag is
                        // left as it was.
                        getView().onOtpResent(response.body());

                    } else {
                        try {
                            AppLogger.logTaggedText("response-error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                        getView().showError("");
                    }
                }
            });
        }
    }

    /**
     * Puts both counters back to 1, which allows the full number of fetches again. Without this,
     * fetch calls past the cap only hide loading.
     */
    public void resetRetryCounts(){
        settingsRetryCount = historyRetryCount = 1;
    }

    /**
     * Static setter used from the anonymous callback through BalanceTransferPresenter.this; it
     * replaces any table stored before.
     */
    static void setPointAndException(BalanceTransferPresenter balanceTransferPresenter, PointAndException pointAndException) {
        balanceTransferPresenter.pointAndException = pointAndException;
    }

    /**
     * Confirms a transfer with the entered OTP by posting otp and requestId to the same endpoint
     * as transferBalance. Here any 2xx reply, 201 included, counts as success. Errors only log the
     * body and show a generic error, without parsing a result.
     */
    public void confirmTransfer(String confirmationCode, Integer requestId, int position, double pointToGain) {

        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {

            JsonObject json = new JsonObject();
            json.addProperty("otp", confirmationCode);
            json.addProperty("requestId", requestId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

            getView().showLoading();
            Call<BalanceTransfer> call = this.getHomeApiService().apiBalanceTransfer(getPrefs().getLang(), "Bearer " + this.getPrefs().getStoredAuthKey(), body);
            call.enqueue(new Callback<BalanceTransfer>() {
                @Override
                public void onFailure(Call<BalanceTransfer> call, Throwable t) {
                    getView().setTransferSucceeded(false);
                    getView().hideLoading();
                    getView().showError("");

                }

                @Override
                public void onResponse(Call<BalanceTransfer> call, Response<BalanceTransfer> response) {
                    AppLogger.logTaggedText("response-code", response.code()+"");
                    if (handleResponseCode(response.code())) {
                        getView().setTransferSucceeded(false);
                        getPrefs().setPopupShown(false);
                        getView().hideLoading();

                        getView().onSessionExpired();
                        return;
                    }


                    getView().hideLoading();

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String nearbyPoiResponseToJson = gson.toJson(response.body());
                        AppLogger.logTaggedText("response-body", nearbyPoiResponseToJson);
                        getView().setTransferSucceeded(true);
                        getView().showTransferResult(response.body(), position, pointToGain);

                    } else {
                        getView().setTransferSucceeded(false);

                        try {
                            AppLogger.logTaggedText("response-error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                        getView().showError("");
                    }
                }
            });
        }
    }
}
