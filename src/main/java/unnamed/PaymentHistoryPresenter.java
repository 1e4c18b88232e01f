/*
 * Requests the postpaid payment history with the stored auth key as a bearer token and drives
 * PaymentHistoryView through loading, results, empty state or session expiry. Each call to
 * loadBillHistory spends one of three attempts, and resetRetryCount restores them. A network
 * failure shows the empty state and passes the callback on to fetchSettings.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.bill.payment_history.PaymentHistory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryPresenter extends BasePresenter implements PresenterContract {

    /**
     * Calls go ahead while this is 3 or less, so starting at 1 allows three requests.
     */
    private int retryCount = 1;

    public PaymentHistoryPresenter(HomeSessionManager dataManager) {
        super(dataManager);
    }

    public void loadBillHistory(MyTmSergeantCallBack callBack) {


        if (retryCount <= 3){
            // Without prefs or an auth key nothing happens and no attempt is spent.
            if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                return;
            }

            retryCount++;
            ((PaymentHistoryView) getView()).showLoading();

            getMenuApiService().apiGetPostpaidPaymentHistory(
                    getPrefs().getLang(),
                    "Bearer " + getPrefs().getStoredAuthKey()
            ).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    AppLogger.logThrowable(t);
                    AppLogger.logTaggedText("getBillHistory-onFailure", t.getMessage());
                    ((PaymentHistoryView) getView()).showEmptyState();
                    ((PaymentHistoryView) getView()).hideLoading();
                    fetchSettings(getPrefs().getLang(),callBack);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    AppLogger.logTaggedText("getBillHistory-onResponse-code", "" + response.code());

                    // The key is checked again when the reply arrives; if it is gone, only the
                    // loading indicator is hidden.
                    if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                        ((PaymentHistoryView) getView()).hideLoading();
                        return;
                    }

                    // When handleResponseCode flags the code, the popup flag is cleared and
                    // session expiry is reported instead of reading any body.
                    if (handleResponseCode(response.code())) {
                        getPrefs().setPopupShown(false);
                        ((PaymentHistoryView) getView()).hideLoading();
                        ((PaymentHistoryView) getView()).onSessionExpired();
                        return;
                    }

                    ((PaymentHistoryView) getView()).hideLoading();

                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("getBillHistory-onResponse-body", new Gson().toJson(response.body()));
                        // A success counts only with a body and non-null data; otherwise the empty
                        // state is shown.
                        if (response.body() != null && ((PaymentHistory) response.body()).getData() != null) {
                            ((PaymentHistoryView) getView()).showPaymentHistory(((PaymentHistory) response.body()));
                        } else {
                            ((PaymentHistoryView) getView()).showEmptyState();
                        }
                    } else {
                        ((PaymentHistoryView) getView()).showEmptyState();
                        // Reading the error body may throw; any exception, including one from a
                        // null body, is caught and logged.
                        try {
                            AppLogger.logTaggedText("getBillHistory-onResponse-error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                        }
                    }
                }
            });
        }

    }

    public void resetRetryCount() {
        retryCount = 1;
    }
}
