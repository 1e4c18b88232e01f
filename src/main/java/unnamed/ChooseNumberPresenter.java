/*
 * Drives number choosing through three calls: searching numbers, loading history and reserving a
 * number. Each call goes through getHomeApiService with a Bearer token from getPrefs and reports
 * progress, results, errors and session expiry to the view cast to NumberChooserView. Each call
 * first checks for a stored auth key and, when there is none, reports session expiry without
 * sending a request. Search and history are each limited by a counter compared with retryLimit,
 * and history also by a 500 ms throttle; resetPaging restores both counters. Any response whose
 * code handleResponseCode accepts clears the popup-shown flag and ends in session expiry instead
 * of results.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_history.CYNHistory;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve.CYNReserve;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.CYNSearch;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseNumberPresenter extends BasePresenter implements PresenterContract {

    /**
     * searchPage and historyPage start at 1 and grow by one per request actually sent. Once a
     * counter reaches retryLimit, its method only hides the progress dialog until resetPaging is
     * called. With a retryLimit of 3, two calls send requests (1 to 2, 2 to 3) and the third sends
     * nothing.
     */
    private Integer searchPage = 1;
    private Integer historyPage = 1;
    /**
     * Holds the end of the quiet window for loadHistory, as a time in milliseconds; 0 lets the
     * first call through.
     */
    private Long lastRequestTime = 0L;

    public ChooseNumberPresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    /**
     * Must be called before searchNumbers or loadHistory can send again once their counters have
     * reached retryLimit.
     */
    public void resetPaging() {
        searchPage = 1;
        historyPage = 1;
    }

    public void searchNumbers(String number, final MyTmSergeantCallBack callback) {
        // A null or empty stored key ends the call here, before the counter moves.
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey()) || getPrefs().getStoredAuthKey().equals("")) {
            ((NumberChooserView) getView()).hideProgressDialog();
            ((NumberChooserView) getView()).onSessionExpired();
            return;
        }
        // The counter is raised before the request is sent, so failed and unsuccessful requests
        // still use up the allowance.
        if (searchPage < retryLimit) {
            searchPage++;
            ((NumberChooserView) getView()).showProgressDialog();
            getHomeApiService().cyn_search(getPrefs().getLang(), number, "Bearer " + getPrefs().getStoredAuthKey()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    AppLogger.logThrowable(t);
                    AppLogger.logTaggedText("search- onFailure", t.getMessage());
                    ((NumberChooserView) getView()).hideProgressDialog();
                    // A network failure shows no error; after hiding the dialog it calls
                    // fetchSettings with the caller's callback.
                    fetchSettings(getPrefs().getLang(), callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    AppLogger.logTaggedText("search- code", "" + response.code());
                    // This check runs before the success test, so an accepted code ends in session
                    // expiry even when the response would count as successful.
                    if (handleResponseCode(response.code())) {
                        getPrefs().setPopupShown(false);
                        ((NumberChooserView) getView()).hideProgressDialog();
                        ((NumberChooserView) getView()).onSessionExpired();
                        return;
                    }
                    ((NumberChooserView) getView()).hideProgressDialog();
                    // On success the body is cast to CYNSearch for the view. Otherwise the view
                    // gets showError with an empty message, and the error body is logged.
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("search- body", new Gson().toJson(response.body()));
                        ((NumberChooserView) getView()).showSearchResults((CYNSearch) response.body());
                    } else {
                        ((NumberChooserView) getView()).showError("");
                        // Reading the error body can throw, for example when there is no body; the
                        // catch keeps the callback from throwing and only logs the problem.
                        try {
                            AppLogger.logTaggedText("getCYNHistory- error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                    }
                }
            });
        } else {
            ((NumberChooserView) getView()).hideProgressDialog();
        }
    }

    public void loadHistory(final MyTmSergeantCallBack callback) {
        // Throttle: a call at 1000 ms sets the window end to 1500, so calls at 1400 or 1500 return
        // silently and a call at 1501 proceeds. The window is set before the auth check, so even a
        // call that ends in session expiry starts it.
        if (AndroidUtils.currentTimeMillis() <= lastRequestTime) {
            return;
        }
        lastRequestTime = AndroidUtils.currentTimeMillis() + 500L;
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey()) || getPrefs().getStoredAuthKey().equals("")) {
            ((NumberChooserView) getView()).hideProgressDialog();
            ((NumberChooserView) getView()).onSessionExpired();
            return;
        }
        // Same allowance rule as search, using the separate historyPage counter.
        if (historyPage < retryLimit) {
            historyPage++;
            ((NumberChooserView) getView()).showProgressDialog();
            getHomeApiService().cyn_history(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    AppLogger.logThrowable(t);
                    AppLogger.logTaggedText("getCYNHistory- onFailure", t.getMessage());
                    ((NumberChooserView) getView()).showLoading();
                    ((NumberChooserView) getView()).hideProgressDialog();
                    // As in search, a failure falls back to fetchSettings with the caller's
                    // callback instead of showing an error.
                    fetchSettings(getPrefs().getLang(), callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    AppLogger.logTaggedText("getCYNHistory- code", "" + response.code());
                    if (handleResponseCode(response.code())) {
                        getPrefs().setPopupShown(false);
                        ((NumberChooserView) getView()).hideProgressDialog();
                        ((NumberChooserView) getView()).onSessionExpired();
                        return;
                    }
                    ((NumberChooserView) getView()).hideProgressDialog();
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("getCYNHistory- body", new Gson().toJson(response.body()));
                        ((NumberChooserView) getView()).showHistory((CYNHistory) response.body());
                    } else {
                        ((NumberChooserView) getView()).showError("");
                        ((NumberChooserView) getView()).showLoading();
                        try {
                            AppLogger.logTaggedText("getCYNHistory- error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                    }
                }
            });
        } else {
            ((NumberChooserView) getView()).hideProgressDialog();
        }
    }

    /**
     * Has no counter or throttle: every call with a stored key sends one reserve request. The JSON
     * body carries the number, price and category under msisdn, price and category.
     */
    public void reserveNumber(String number, Double price, String category) {
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey()) || getPrefs().getStoredAuthKey().equals("")) {
            ((NumberChooserView) getView()).hideProgressDialog();
            ((NumberChooserView) getView()).onSessionExpired();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msisdn", number);
        jsonObject.addProperty("price", price);
        jsonObject.addProperty("category", category);
        AppLogger.log(jsonObject.toString());
        AppLogger.logTaggedText("json", jsonObject.toString());
        // The body is sent as UTF-8 JSON text built from the object above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ((NumberChooserView) getView()).showProgressDialog();
        getHomeApiService().cyn_reserve(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey(), body).enqueue(new Callback() {
            // A failed reserve shows an error directly; unlike search and history, it does not
            // fall back to fetchSettings.
            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("reserve- onFailure", t.getMessage());
                ((NumberChooserView) getView()).hideProgressDialog();
                ((NumberChooserView) getView()).showError("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppLogger.logTaggedText("reserve- code", "" + response.code());
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((NumberChooserView) getView()).hideProgressDialog();
                    ((NumberChooserView) getView()).onSessionExpired();
                    return;
                }
                ((NumberChooserView) getView()).hideProgressDialog();
                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("reserve- body", new Gson().toJson(response.body()));
                    ((NumberChooserView) getView()).showReservation((CYNReserve) response.body());
                } else {
                    ((NumberChooserView) getView()).showError("");
                    try {
                        AppLogger.logTaggedText("reserve- error", response.errorBody().string());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                    }
                }
            }
        });
    }
}
