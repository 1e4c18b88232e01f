/*
 * Loads the flexible plan for the signed-in user and hands it to a FlexiplanView. fetchFlexiplan
 * does nothing without a stored auth key. If the FlexiplanCache singleton holds a plan, it shows
 * that copy; otherwise it shows loading and enqueues a shop API call with the language, a key and
 * a bearer token. The callback hides loading and then either reports session expiry, caches and
 * shows a successful body, or shows a null plan with the response code, using 500 for a failed
 * call.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.FlexiplanCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlexiplanPresenter extends BasePresenter implements PresenterContract {

    public FlexiplanPresenter(HomeSessionManager prefs) {
        super(prefs);
    }

    public void fetchFlexiplan(String number, MyTmSergeantCallBack callBack) {

        // Without an auth key the method returns at once, and not even the loading state is shown.
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }

        FlexiplanCache flexiplanCache = FlexiplanCache.getInstance();

        // A cached plan is shown with code 200 and no request is made. The cache is filled only
        // after a successful response below.
        if (flexiplanCache.hasCache()) {
            AppLogger.logTaggedText("getFlexiplan", "Using cached data");
            ((FlexiplanView) getView()).showFlexiplan(200, flexiplanCache.getCachedFlexiplan());
            return;
        }

        ((FlexiplanView) getView()).showLoading();

        String key;
        if (!TextUtils.isEmpty(getPrefs().getStoredRefreshToken())) {
            AppLogger.logTaggedText("getFlexiplanKey", getPrefs().getStoredRefreshToken());
        }
        // Migrated accounts clear the stored number and the cached flag and send an empty key.
        // Other accounts send the stored refresh token as the key.
        if (getPrefs().isMigrated()) {
            getPrefs().setStoredNumber(null);
            getPrefs().setCached(false);
            key = "";
        } else {
            key = getPrefs().getStoredRefreshToken();
        }
        // The auth key goes out as a Bearer token. Every getView() result is cast to
        // FlexiplanView, so the attached view must implement it.
        Call<Flexiplan> call = getShopApiService().getFlexiPlan(getPrefs().getLang(),key, "Bearer " + getPrefs().getStoredAuthKey());
        call.enqueue(new Callback<Flexiplan>() {
            @Override
            public void onFailure(Call<Flexiplan> call, Throwable t) {
                // When the call fails outright, the view gets an error message and code 500 with
                // no plan.
                AppLogger.logTaggedText("getFlexiplan-onFailure: ", t.getMessage());
                ((FlexiplanView) getView()).hideLoading();
                ((FlexiplanView) getView()).showErrorMessage();
                ((FlexiplanView) getView()).showFlexiplan(500, null);
            }

            @Override
            public void onResponse(Call<Flexiplan> call, Response<Flexiplan> response) {
                AppLogger.logTaggedText("getFlexiplan-response-code", "" + response.code());
                ((FlexiplanView) getView()).hideLoading();
                // handleResponseCode is checked first, so a code it flags shows session expiry and
                // resets popupShown even if a body arrived.
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    ((FlexiplanView) getView()).showErrorMessage();
                    ((FlexiplanView) getView()).showSessionExpired();
                } else if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppLogger.logTaggedText("getFlexiplan-respoonse-body", new Gson().toJson(response.body()));
                    // The premium (gift-code) flag is stored only when the attribute and its flag are both present.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getAttribute() != null && response.body().getData().getAttribute().getmIsflexiGiftOTP() != null) {
                        getPrefs().setPremiumStatus(response.body().getData().getAttribute().getmIsflexiGiftOTP());
                    }
                    // Only responses with non-null data are cached, so later calls skip the
                    // network while hasCache reports true.
                    FlexiplanCache.getInstance().cacheFlexiplan(response.body());
                    ((FlexiplanView) getView()).showFlexiplan(response.code(), response.body());
                } else {
                    try {
                        // The error body is read inside the try block, so any exception while
                        // reading it is only logged and the null-plan callback still runs.
                        AppLogger.logTaggedText("getFlexiplan-respoonse-error", response.errorBody().string());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                    }
                    ((FlexiplanView) getView()).showFlexiplan(response.code(), null);
                }
            }
        });
    }

    public void onDestroy() {

    }
}
