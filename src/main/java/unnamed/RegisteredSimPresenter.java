/*
 * Fetches the SIMs tied to the signed-in user and hands them to the view. loadAffiliatedSims does
 * nothing unless there are preferences with a stored auth key. Otherwise it shows loading and
 * enqueues the request with the language and the authorization header. On every outcome it hides
 * loading first, then reports a session expiry, the result, an error response or the failure
 * message.
 */
package unnamed;

import android.text.TextUtils;

import mm.cws.telenor.app.mvp.model.account.AffiliatedSims;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the SIMs registered to the user's ID (affiliated-sims) for a RegisteredSimView. */
public class RegisteredSimPresenter<V extends RegisteredSimView> extends BasePresenter<V> {

    public RegisteredSimPresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    public void loadAffiliatedSims() {
        // With no preferences or no stored key the method returns before showLoading, so the view
        // gets no callbacks at all.
        if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        getView().showLoading();
        getRegisteredSimService().getAffiliatedSims(getPrefs().getLang(), getAuthorizationHeader()).enqueue(new Callback<AffiliatedSims>() {
            @Override
            public void onResponse(Call<AffiliatedSims> call, Response<AffiliatedSims> response) {
                getView().hideLoading();
                // The code is checked before isSuccessful, so a flagged code never reaches
                // showAffiliatedSims or handleError.
                if (handleResponseCode(response.code())) {
                    getView().onSessionExpired();
                } else if (response.isSuccessful()) {
                    getView().showAffiliatedSims(response.body());
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<AffiliatedSims> call, Throwable t) {
                AppLogger.logThrowable(t);
                getView().hideLoading();
                getView().showError(t.getMessage());
            }
        });
    }
}
