/*
 * Presenter for balance sharing that calls the home API with the stored auth key and reports
 * progress, results and errors to a TransferView. loadShareSettings fetches settings, stores the
 * per-type price points and then chains into loadShareHistory. Each of the two loads has its own
 * attempt counter capped by retryLimit, which reset restores. transferBalance, confirmOtp and
 * resendOtp build JSON bodies and post them; transferBalance and confirmOtp hand their on-hand
 * values back to the view unchanged. calculatePoints turns an amount into points from an explicit
 * list or the stored per-type list. Every public request is skipped when no auth key is stored.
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

public class SubooSharePresenter extends BasePresenter<TransferView> implements PresenterContract {

    /**
     * Only a type equal to voiceType, ignoring case, adds voiceTransferType to a request.
     * Otherwise history sends an empty type, and transfer and OTP confirm bodies leave the field
     * out.
     */
    private final String voiceType = "voice";
    private final String voiceTransferType = "voice_suboo_transfer";
    /**
     * Prepended to the stored auth key to form the token argument of each API call.
     */
    private final String bearerPrefix = "Bearer ";
    /**
     * Both counters start at 1 and rise before each request. With a retryLimit of 3, two loads run
     * and the third only hides progress, until reset sets them back.
     */
    private Integer historyAttempts = 1;
    private Integer settingsAttempts = 1;
    /**
     * Set from a successful settings response; read by pricePointsFor when no explicit list is
     * set.
     */
    private PointAndException pointAndException;
    /**
     * Explicit list from setPricePoints; when non-null it is used for every type.
     */
    private List<PricePointItem> pricePoints;

    public SubooSharePresenter(HomeSessionManager sessionManager) {
        super(sessionManager);
    }

    public void loadShareHistory(String type, final MyTmSergeantCallBack callBack) {
        // Skipped entirely, without touching progress, when no auth key is stored.
        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            // The counter is checked and incremented before sending, so it counts requests made,
            // not failures. A blocked call hides progress left on by a chained settings load.
            if (historyAttempts >= retryLimit) {
                getView().hideProgress();
                return;
            }
            historyAttempts++;
            getView().showProgress();
            String balanceTransferType = "";
            // Any type other than voice, in any case, sends an empty transfer type.
            if (type.equalsIgnoreCase(voiceType)) {
                balanceTransferType = voiceTransferType;
            }
            Call<BalanceTransferHistory> call = getHomeApiService().getSubooShareHistory(getPrefs().getLang(), bearerPrefix + getPrefs().getStoredAuthKey(), balanceTransferType);
            call.enqueue(new Callback<BalanceTransferHistory>() {
                @Override
                public void onResponse(Call<BalanceTransferHistory> call, Response<BalanceTransferHistory> response) {
                    AppLogger.logTaggedText("getBalanceTransferHistory-response-code", response.code() + "");
                    // The key may have been cleared while the call was in flight; then the
                    // response is dropped and only progress is hidden.
                    if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                        getPrefs().setPopupShown(false);
                        getView().hideProgress();
                        return;
                    }
                    // Codes that handleResponseCode flags end with showSessionExpired instead of a
                    // result; the popup flag is cleared first.
                    if (handleResponseCode(response.code())) {
                        getPrefs().setPopupShown(false);
                        getView().hideProgress();
                        getView().showSessionExpired();
                        return;
                    }
                    getView().hideProgress();
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("getBalanceTransferHistory-response-code", new Gson().toJson(response.body()));
                        // Shared app settings in the body go to checkCommonSettings with the
                        // caller's callback before the history is shown.
                        if (response.body().getData().getApp_settings() != null) {
                            checkCommonSettings(response.body().getData().getApp_settings(), callBack);
                        }
                        getView().showHistory(response.body());
                    } else {
                        // Reading the error body only feeds the log; whether it succeeds or
                        // throws, the view gets the same empty error.
                        try {
                            AppLogger.logTaggedText("getBalanceTransferHistory-response-code", response.errorBody().string());
                        } catch (Exception ex) {
                            AppLogger.logThrowable(ex);
                        }
                        getView().showError("");
                    }
                }

                @Override
                public void onFailure(Call<BalanceTransferHistory> call, Throwable t) {
                    // Network or conversion failures hide progress and show an empty error, with
                    // no retry.
                    getView().hideProgress();
                    getView().showError("");
                }
            });
        }
    }

    /**
     * Uses the same auth and attempt checks as loadShareHistory but with its own counter, so the
     * two loads are limited independently.
     */
    public void loadShareSettings(String type, final MyTmSergeantCallBack callBack) {
        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            if (settingsAttempts >= retryLimit) {
                getView().hideProgress();
                return;
            }
            settingsAttempts++;
            getView().showProgress();

            Call<BalanceTrasnferSettings> call = getHomeApiService().getSubooShareSettings(getPrefs().getLang(), bearerPrefix + getPrefs().getStoredAuthKey());
            call.enqueue(new Callback<BalanceTrasnferSettings>() {
                @Override
                public void onResponse(Call<BalanceTrasnferSettings> call, Response<BalanceTrasnferSettings> response) {
                    AppLogger.logTaggedText("getBalanceTransferSettings-response-code", response.code() + "");
                    if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                        getPrefs().setPopupShown(false);
                        getView().hideProgress();
                        return;
                    }
                    if (handleResponseCode(response.code())) {
                        getPrefs().setPopupShown(false);
                        getView().hideProgress();
                        getView().showSessionExpired();
                        return;
                    }
                    // Progress stays shown on this path because loadShareHistory, called below,
                    // shows it again and later hides it.
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("getBalanceTransferSettings-response-code", new Gson().toJson(response.body()));
                        if (response.body().getData().getApp_settings() != null) {
                            checkCommonSettings(response.body().getData().getApp_settings(), callBack);
                        }
                        // Stores the per-type lists that calculatePoints uses when no explicit
                        // list was set.
                        pointAndException = response.body().getData().getAttribute().getPointAndException();
                        getView().showSettings(response.body());
                    } else {
                        try {
                            AppLogger.logTaggedText("getBalanceTransferSettings-response-code", response.errorBody().string());
                        } catch (Exception ex) {
                            AppLogger.logThrowable(ex);
                        }
                        getView().showError("");
                    }
                    // History is loaded after any settings response that passes both session
                    // checks, successful or not, so a settings load always runs before its chained
                    // history load.
                    loadShareHistory(type, callBack);
                }

                @Override
                public void onFailure(Call<BalanceTrasnferSettings> call, Throwable t) {
                    getView().showError("");
                    // A failed settings call still goes on to load history.
                    loadShareHistory(type, callBack);
                }
            });
        }
    }

    /**
     * A null amount, an empty key or a missing list gives 0.
     */
    public int calculatePoints(Double amount, String type, String key) {
        if (amount == null) {
            return 0;
        }

        if (key.isEmpty()) {
            return 0;
        }
        List<PricePointItem> points = pricePointsFor(type);
        if (points == null) {
            return 0;
        }
        // The first item whose price the amount reaches decides the points
        for (PricePointItem i : points) {
            // List order matters. With items (price 1000, point 10) then (500, 5), an amount of
            // 700 skips the first and returns 5; with (500, 5) first, an amount of 1200 also
            // returns 5. Null items and null prices are skipped, and a null point gives 0.
            if (i != null && i.getPrice() != null && amount >= i.getPrice()) {
                return i.getPoint() != null ? i.getPoint() : 0;
            }
        }
        return 0;
    }

    /**
     * The explicit list is returned for every type. Otherwise the switch matches "voice" and
     * "data" exactly, case included, and a null type, any other type or unloaded settings give
     * null.
     */
    private List<PricePointItem> pricePointsFor(String type) {
        if (pricePoints != null) {
            return pricePoints;
        } else {
            if (pointAndException != null && type != null) {
                switch (type) {
                    case "voice":
                        return pointAndException.getVoice();
                    case "data":
                        return pointAndException.getData();
                    default:
                        return null;
                }
            }
        }

        return null;
    }

    /**
     * The raw list is taken as PricePointItem entries; passing null goes back to the lists from
     * settings.
     */
    public void setPricePoints(List pricePoints) {
        this.pricePoints = pricePoints;
    }

    /**
     * There is no attempt gate here: every call with a stored key posts a new transfer request.
     */
    public void transferBalance(Integer accountType, final String type, Integer amount, String transfereeId, final MyTmSergeantCallBack callBack, final int onhand, final double onhand_points) {
        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            JsonObject jsonBuilder = new JsonObject();
            // The body carries amount, transfereeId and accountType; only a voice type adds the
            // type field, so other types post without one.
            jsonBuilder.addProperty("amount", amount);
            jsonBuilder.addProperty("transfereeId", transfereeId);
            jsonBuilder.addProperty("accountType", accountType);
            if (type.equalsIgnoreCase(voiceType)) {
                jsonBuilder.addProperty("type", voiceTransferType);
            }
            AppLogger.log(jsonBuilder.toString());
            AppLogger.logTaggedText("json", jsonBuilder.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuilder.toString());
            getView().showProgress();
            Call<BalanceTransfer> call = getHomeApiService().apiSubooShare(getPrefs().getLang(), bearerPrefix + getPrefs().getStoredAuthKey(), body);
            call.enqueue(new Callback<BalanceTransfer>() {
                @Override
                public void onResponse(Call<BalanceTransfer> call, Response<BalanceTransfer> response) {
                    AppLogger.logTaggedText("response-code", response.code() + "");
                    // On session expiry the submit control is also disabled before the expired
                    // notice.
                    if (handleResponseCode(response.code())) {
                        getView().setSubmitEnabled(false);
                        getPrefs().setPopupShown(false);
                        getView().hideProgress();
                        getView().showSessionExpired();
                        return;
                    }
                    getView().hideProgress();
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("response-body", new Gson().toJson(response.body()));
                        // A 201 reports a newly created transfer and leaves the submit state as it
                        // was. Other success codes enable submit only when the body is present
                        // with no errors.
                        if (response.code() == 201) {
                            getView().showTransferCreated(response.body(), onhand, onhand_points);
                        } else {
                            getView().setSubmitEnabled(response.body() != null && response.body().getErrors() == null);
                            getView().showTransferResult(response.body(), onhand, onhand_points);
                        }
                    } else {
                        getView().setSubmitEnabled(false);
                        try {
                            String body = response.errorBody().string();
                            AppLogger.logTaggedText("response-error", body);
                            // The error body is parsed as a BalanceTransfer so server errors show
                            // through the normal result view; a null parse or any exception falls
                            // through to the "Failed" error.
                            BalanceTransfer bt = new Gson().fromJson(body, BalanceTransfer.class);
                            if (bt != null) {
                                getView().showTransferResult(bt, onhand, onhand_points);
                                return;
                            }

                        } catch (Exception ex) {
                            AppLogger.logThrowable(ex);
                        }

                        getView().showError("Failed");

                    }
                }

                @Override
                public void onFailure(Call<BalanceTransfer> call, Throwable t) {
                    getView().setSubmitEnabled(false);
                    getView().hideProgress();
                    getView().showError("");
                }
            });
        }
    }

    /**
     * result must have data and attribute present to read the requestId. Only a lower-cased type
     * of "data" asks for the data transfer type, and every other type gets voiceTransferType.
     */
    public void resendOtp(BalanceTransfer result, final String type) {
        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            JsonObject jsonBuilder = new JsonObject();
            jsonBuilder.addProperty("requestId", result.getData().getAttribute().getRequestId());
            if (type.toLowerCase().equals("data")) {
                jsonBuilder.addProperty("requestType", "data_suboo_transfer");
            } else {
                jsonBuilder.addProperty("requestType", voiceTransferType);
            }

            AppLogger.log(jsonBuilder.toString());
            AppLogger.logTaggedText("json", jsonBuilder.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuilder.toString());
            getView().showProgress();
            // The request goes to the dedicated resend endpoint, unlike confirmOtp, which reuses
            // the transfer call.
            Call<BalanceTransfer> call = getHomeApiService().apiSubooShareResendOTP(getPrefs().getLang(), bearerPrefix + getPrefs().getStoredAuthKey(), body);
            call.enqueue(new Callback<BalanceTransfer>() {
                @Override
                public void onResponse(Call<BalanceTransfer> call, Response<BalanceTransfer> response) {
                    AppLogger.logTaggedText("response-code", response.code() + "");
                    if (handleResponseCode(response.code())) {
                        getPrefs().setPopupShown(false);
                        getView().hideProgress();
                        getView().showSessionExpired();
                        return;
                    }
                    getView().hideProgress();
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("response-body", new Gson().toJson(response.body()));
                        // Success passes the body to showResendResult without touching the submit
                        // state.
                        getView().showResendResult(response.body());
                    } else {
                        try {
                            AppLogger.logTaggedText("response-error", response.errorBody().string());
                        } catch (Exception ex) {
                            AppLogger.logThrowable(ex);
                        }
                        getView().showError("");
                    }
                }

                @Override
                public void onFailure(Call<BalanceTransfer> call, Throwable t) {
                    AppLogger.logThrowable(t);
                    AppLogger.logTaggedText("response-onFailure", t.getMessage());
                    getView().hideProgress();
                    getView().showError("");
                }
            });
        }
    }

    /**
     * Sets both attempt counters back to 1 so blocked settings and history loads can run again.
     */
    public void reset() {
        historyAttempts = settingsAttempts = 1;
    }

    /**
     * Posts otp and requestId through the same apiSubooShare call as transferBalance, with the
     * voice type field added the same way.
     */
    public void confirmOtp(Integer accountType, final String type, String code, Integer requestId, final int onhand, final double onhand_points) {
        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            JsonObject jsonBuilder = new JsonObject();
            jsonBuilder.addProperty("otp", code);
            jsonBuilder.addProperty("requestId", requestId);
            if (type.equalsIgnoreCase(voiceType)) {
                jsonBuilder.addProperty("type", voiceTransferType);
            }

            AppLogger.log(jsonBuilder.toString());
            AppLogger.logTaggedText("json", jsonBuilder.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuilder.toString());
            getView().showProgress();
            Call<BalanceTransfer> call = getHomeApiService().apiSubooShare(getPrefs().getLang(), bearerPrefix + getPrefs().getStoredAuthKey(), body);
            call.enqueue(new Callback<BalanceTransfer>() {
                @Override
                public void onResponse(Call<BalanceTransfer> call, Response<BalanceTransfer> response) {
                    AppLogger.logTaggedText("response-code", response.code() + "");
                    if (handleResponseCode(response.code())) {
                        getView().setSubmitEnabled(false);
                        getPrefs().setPopupShown(false);
                        getView().hideProgress();
                        getView().showSessionExpired();
                        return;
                    }
                    getView().hideProgress();
                    // Unlike transferBalance, a 201 gets no special case, and an error body is
                    // only logged, not parsed.
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("response-body", new Gson().toJson(response.body()));
                        getView().setSubmitEnabled(response.body() != null && response.body().getErrors() == null);
                        getView().showTransferResult(response.body(), onhand, onhand_points);

                    } else {
                        getView().setSubmitEnabled(false);
                        try {
                            AppLogger.logTaggedText("response-error", response.errorBody().string());
                        } catch (Exception ex) {
                            AppLogger.logThrowable(ex);
                        }
                        getView().showError("");
                    }
                }

                @Override
                public void onFailure(Call<BalanceTransfer> call, Throwable t) {
                    getView().setSubmitEnabled(false);
                    getView().hideProgress();
                    getView().showError("");
                }
            });
        }
    }
}
