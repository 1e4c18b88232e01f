/*
 * Loads postpaid bill history and requests a bill download through the menu API service, driving a
 * BillHistoryView obtained from getView2 through its loading, result, error and session-expired
 * states. Both calls return silently without a stored auth key, and otherwise send it as a Bearer
 * token with the stored language. Responses are logged through AppLogger. Any code flagged by
 * handleResponseCode clears the popup-shown flag and reports an expired session.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.bill.bill_history.BillHistory;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillHistoryPresenter extends BasePresenter implements PresenterContract {
    /**
     * Starts at 1 and is incremented before each request. getBillHistory proceeds while it is 1, 2
     * or 3, so three requests are sent. Nothing here resets it on success; only resetRetryCount
     * allows more.
     */
    private int retryCount = 1;

    public BillHistoryPresenter(HomeSessionManager inPrefs) {
        super(inPrefs);
    }

    public void getBillHistory(final MyTmSergeantCallBack callBack) {
        if (retryCount > 3) {
            return;
        }

        if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }

        retryCount++;

        ((BillHistoryView) getView2()).showLoading();

        getMenuApiService().apiGetPostpaidBillHistory(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey()).enqueue(new Callback<BillHistory>() {
            @Override
            public void onFailure(Call<BillHistory> call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("getBillHistory-onFailure", t.getMessage());
                ((BillHistoryView) getView2()).showBillHistoryError();
                ((BillHistoryView) getView2()).hideLoading();
                // After a network failure the settings are fetched with the same callBack. This is
                // the only place callBack is used.
                fetchSettings(getPrefs().getLang(), callBack);

            }

            @Override
            public void onResponse(Call<BillHistory> call, Response<BillHistory> response) {
                AppLogger.logTaggedText("getBillHistory-onResponse-code", response.code() + "");
                // Rechecks the auth key, so a response arriving after the key was cleared only
                // hides the loading indicator.
                if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                    ((BillHistoryView) getView2()).hideLoading();
                    return;
                }
                // In the session-expired branch the body and error body are not read or logged.
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((BillHistoryView) getView2()).hideLoading();
                    ((BillHistoryView) getView2()).onSessionExpired();
                } else {
                    ((BillHistoryView) getView2()).hideLoading();

                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("getBillHistory-onResponse-body", new Gson().toJson(response.body()));
                        // A missing body, data or attribute is shown as an error, so
                        // showBillHistory only receives a body whose data and attribute are
                        // non-null.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getAttribute() == null) {
                            ((BillHistoryView) getView2()).showBillHistoryError();
                            return;
                        }
                        ((BillHistoryView) getView2()).showBillHistory(response.body());
                    } else {
                        ((BillHistoryView) getView2()).showBillHistoryError();
                        try {
                            // errorBody().string() reads the body. Any exception, including one
                            // from a null error body, is logged and not rethrown.
                            AppLogger.logTaggedText("getBillHistory-onResponse-error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                    }
                }
            }
        });
    }

    /**
     * Has no retry limit. month and year go to the API, while email is only handed back to the
     * view with the raw response.
     */
    public void downloadBillHistory(final String month, final String year, final String email) {
        if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }

        ((BillHistoryView) getView2()).showLoading();

        getMenuApiService().apiBillHistoryDownload(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey(), month, year).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("downloadBillHistory-onFailure", t.getMessage());
                ((BillHistoryView) getView2()).showDownloadError(null);
                ((BillHistoryView) getView2()).hideLoading();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((BillHistoryView) getView2()).hideLoading();
                    ((BillHistoryView) getView2()).onSessionExpired();
                } else {
                    AppLogger.logTaggedText("downloadBillHistory-onResponse-code", response.code() + "");
                    ((BillHistoryView) getView2()).hideLoading();
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("downloadBillHistory-onResponse-body", new Gson().toJson(response.body()));
                        ((BillHistoryView) getView2()).onBillHistoryDownloaded(month, year, email, response);
                    } else {
                        ((BillHistoryView) getView2()).showDownloadError("Failed");

                        try {
                            AppLogger.logTaggedText("downloadBillHistory-onResponse-error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                    }

                }

            }
        });
    }

    /**
     * Lets getBillHistory send requests again after its three-request limit.
     */
    public void resetRetryCount() {
        retryCount = 1;
    }
}
