/*
 * Sends call-me-back requests and loads call-me-back history through the menu API service. Each
 * outcome is reported to the attached view, cast to CallMeBackView: progress, results, errors or
 * session expiry. Both calls need a non-empty stored auth key and otherwise return without
 * touching the view. History loads are limited by an attempt counter kept across calls, which
 * resetAttempts restores. Responses arrive asynchronously through Retrofit's enqueue callbacks.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.call_me_back.CallMeBackRequest;
import mm.cws.telenor.app.mvp.model.call_me_back.history.CallMeBackHistory;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallMeBackPresenter extends BasePresenter implements PresenterContract {
    /**
     * Raised by each history fetch that goes ahead; with retryLimit 3, fetches run while it is 1
     * and 2, and the next call stops.
     */
    private Integer attemptCount = 1;
    /**
     * Value resetAttempts puts back into attemptCount, so the history limit starts over.
     */
    private Integer initialAttempts = 1;

    public CallMeBackPresenter(HomeSessionManager sessionManager) {
        super(sessionManager);
    }

    public void requestCallMeBack(String smsTo, final MyTmSergeantCallBack myTmSergeantCallBack) {
        // With no auth key the method returns before showing progress, so the view gets no
        // callback at all.
        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        JsonObject jsonBuilder = new JsonObject();
        jsonBuilder.addProperty("smsTo", smsTo);
        AppLogger.log(jsonBuilder.toString());
        AppLogger.logTaggedText("json", jsonBuilder.toString());

        // The body is the JSON object {"smsTo": value}, sent together with the current language
        // and a "Bearer " plus stored key header.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuilder.toString());
        ((CallMeBackView) getView()).showProgress();
        Call<CallMeBackRequest> call = getMenuApiService().callMeBackRequest(getPrefs().getLang(),"Bearer " + getPrefs().getStoredAuthKey(), body);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call cll, Throwable t) {
                ((CallMeBackView) getView()).hideProgress();
                ((CallMeBackView) getView()).showError("");
            }
            @Override
            public void onResponse(Call cll, Response response) {
                // The session check comes first; when it matches, the popup flag is cleared and
                // the view is told the session expired, and the body is never read.
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((CallMeBackView) getView()).hideProgress();
                    ((CallMeBackView) getView()).onSessionExpired();
                } else {
                    AppLogger.logTaggedText("callMeBackRequest-response-code", ""+response.code());
                    ((CallMeBackView) getView()).hideProgress();
                    // Only a successful status hands the parsed body to the view; any other status
                    // logs the error body and shows "Failed".
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("callMeBackRequest-response-body", new Gson().toJson(response.body()));
                        ((CallMeBackView) getView()).onCallMeBackRequested((CallMeBackRequest) response.body());
                    } else {
                        // Reading the error body can throw, so it is caught here to make sure
                        // showError still runs.
                        try {
                            AppLogger.logTaggedText("response-error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                        ((CallMeBackView) getView()).showError("Failed");
                    }
                }
            }
        });
    }

    public void fetchCallMeBackHistory(final MyTmSergeantCallBack myTmSergeantCallBack) {

        if (getPrefs().getStoredAuthKey() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        // Checked before any request is made, so once the limit is reached no further history
        // calls go out until resetAttempts runs.
        if (attemptCount < retryLimit) {
            attemptCount = attemptCount + 1;
        } else {
            ((CallMeBackView) getView()).hideProgress();
            // Hides progress even though nothing was shown in this call, clearing any spinner left
            // by an earlier call.
            return;
        }

        ((CallMeBackView) getView()).showProgress();

        Call<CallMeBackHistory> call = getMenuApiService().apiCallMeBackHistory(getPrefs().getLang() ,"Bearer " + getPrefs().getStoredAuthKey());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call cll, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("getCallMeBackHistory-onFailure", t.getMessage());
                ((CallMeBackView) getView()).hideProgress();
                ((CallMeBackView) getView()).showError("");
                ((CallMeBackView) getView()).onHistoryLoadFailed();
            }

            @Override
            public void onResponse(Call cll, Response response) {
                AppLogger.logTaggedText("getCallMeBackHistory-response-code", ""+response.code());
                // The auth key is read again when the response arrives; if it is now empty, the
                // response is dropped after hiding progress.
                if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                    getPrefs().setPopupShown(false);
                    ((CallMeBackView) getView()).hideProgress();
                    return;
                }

                // Same session-expiry handling as requestCallMeBack; the failure path also calls
                // onHistoryLoadFailed after showError.
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((CallMeBackView) getView()).hideProgress();
                    ((CallMeBackView) getView()).onSessionExpired();
                } else {
                    ((CallMeBackView) getView()).hideProgress();
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("getCallMeBackHistory-response-code", new Gson().toJson(response.body()));
                        // App settings, when present, go to checkCommonSettings with the callback
                        // before the view receives the history.
                        if (((CallMeBackHistory)response.body()).getData().getAppSettings() != null) {
                            checkCommonSettings(((CallMeBackHistory)response.body()).getData().getAppSettings(), myTmSergeantCallBack);
                        }
                        ((CallMeBackView) getView()).onCallMeBackHistoryLoaded((CallMeBackHistory) response.body());
                    } else {
                        try {
                            AppLogger.logTaggedText("getCallMeBackHistory-response-code", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                        ((CallMeBackView) getView()).showError("");
                        ((CallMeBackView) getView()).onHistoryLoadFailed();
                    }
                }
            }
        });
    }

    /**
     * Call before a fresh series of history loads; without it, fetchCallMeBackHistory stays
     * blocked once the limit is reached.
     */
    public void resetAttempts() {
        attemptCount = initialAttempts;
    }
}
