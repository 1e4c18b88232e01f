/*
 * Loads insurance data for the home screen and drives the view through the request's life. It
 * shows progress, then enqueues a retrofit call that sends the stored auth key as a bearer token.
 * Each callback path hides progress before it shows a result: session expiry, the response body,
 * or an error message. Every presenter-level call goes through getPrefs, getView2 and
 * getHomeApiService, which the base presenter supplies.
 */
package unnamed;

import android.text.TextUtils;

import mm.cws.telenor.app.mvp.model.home.cb_insurance.CBInsurance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CbInsurancePresenter extends BasePresenter implements PresenterContract {

    public CbInsurancePresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    public void loadCbInsurance() {
        // With no prefs or an empty stored key, nothing is requested and progress is never shown,
        // so the view is never left waiting on a hideProgress that won't come.
        if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        ((CbInsuranceView) getView2()).showProgress();
        getHomeApiService().get_cb_insurance(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey()).enqueue(new Callback<CBInsurance>() {
            @Override
            public void onFailure(Call<CBInsurance> call, Throwable t) {
                ((CbInsuranceView) getView2()).hideProgress();
                AppLogger.logTaggedText("CBInsurancePresenter", "onFailure : "+ t.getMessage());
                AppLogger.logThrowable(t);
                ((CbInsuranceView) getView2()).showError("Failed!");
            }

            @Override
            public void onResponse(Call<CBInsurance> call, Response<CBInsurance> response) {
                // This check runs before isSuccessful, so a code that handleResponseCode flags
                // never reaches showCbInsurance or showError; only the session-expired path runs.
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((CbInsuranceView) getView2()).hideProgress();
                    ((CbInsuranceView) getView2()).onSessionExpired();
                    return;
                }
                ((CbInsuranceView) getView2()).hideProgress();
                AppLogger.logTaggedText("CBInsurancePresenter", "onResponse-code " + response.code());
                if (response.isSuccessful()) {
                    ((CbInsuranceView) getView2()).showCbInsurance(response.body());
                } else {
                    ((CbInsuranceView) getView2()).showError("Failed!");
                    // Reading the error body can throw. The catch only logs, because the user has
                    // already been shown the failure on the line above.
                    try {
                        AppLogger.logTaggedText("CBInsurancePresenter", "onResponse-error: " + response.errorBody().string());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                    }
                }
            }
        });
    }
}
