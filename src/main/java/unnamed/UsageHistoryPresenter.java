/*
 * Fetches usage history for the signed-in user and reports it to the UsageHistoryView. While a
 * request is in flight it shows a loading state and sets a popup flag in prefs. pageNumber counts
 * requests and caps them at retryLimit until resetPageNumber starts over. A missing or empty auth
 * key skips everything, including any view update.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.usage_history.UsageHistory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsageHistoryPresenter extends BasePresenter implements PresenterContract {


    private Integer pageNumber = 1;

    public UsageHistoryPresenter(HomeSessionManager session) {
        super(session);

    }

    public void getUsageHistory2(MyTmSergeantCallBack callBack) {
        AppLogger.log("getUsageHistory", "Called");
        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            // stop requesting once the attempt limit is reached
            if (pageNumber >= retryLimit) {
                // Example: with a retryLimit of 3, the first two calls raise pageNumber to 2 and
                // then 3 and send requests. The third call only clears the flag and hides loading.
                getPrefs().setPopupShown(false);
                ((UsageHistoryView) getView()).hideLoading();
                return;
            }
            pageNumber++;
            getPrefs().setPopupShown(true);
            ((UsageHistoryView) getView()).showLoading();


            // The stored auth key travels as a Bearer token, along with the language from prefs.
            getMenuApiService().getUsageHistory(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey()).enqueue(new Callback<UsageHistory>() {
                @Override
                public void onResponse(Call<UsageHistory> call, Response<UsageHistory> response) {
                    // Loading ends before the outcome is judged, so every branch below starts with
                    // the indicator hidden.
                    getPrefs().setPopupShown(false);
                    ((UsageHistoryView) getView()).hideLoading();
                    AppLogger.log("getUsageHistory-response-code", String.valueOf(response.code()));
                    // When handleResponseCode reports token expiry, the user is sent to login
                    // instead of being shown data.
                    if (handleResponseCode(response.code())) {
                        AppLogger.log("getUsageHistory-checkIFTokenExpire", "openLoginActivity");
                        ((UsageHistoryView) getView()).openLoginActivity();
                    } else if (response.isSuccessful()) {
                        // App settings are checked only when the payload carries them. The history
                        // is shown either way.
                        if (response.body().getData() != null && response.body().getData().getApp_settings() != null) {
                            checkCommonSettings(response.body().getData().getApp_settings(), callBack);
                        }
                        AppLogger.log("getUsageHistory-response-body", new Gson().toJson(response.body()));
                        ((UsageHistoryView) getView()).showUsageHistory(response.body());
                    } else {
                        try {
                            AppLogger.log("getUsageHistory-response-error", response.errorBody().string());
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                        ((UsageHistoryView) getView()).showError("");
                    }
                }

                @Override
                public void onFailure(Call<UsageHistory> call, Throwable t) {
                    AppLogger.log("getUsageHistory-response-error", "onFailure");
                    getPrefs().setPopupShown(false);
                    ((UsageHistoryView) getView()).hideLoading();
                    ((UsageHistoryView) getView()).showError("");
                    AppLogger.logException(t);

                    // After a network failure, the settings are fetched separately, because no
                    // payload delivered them.
                    fetchSettings(getPrefs().getLang(), callBack);
                }
            });

        }
    }

    public void resetPageNumber() {
        pageNumber = 1;
    }
}
