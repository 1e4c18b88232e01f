/*
 * Drives the "My subscription" tab. loadVas shows the service list from the session cache while
 * its expiry lies in the future, and otherwise fetches the list, caches it and shows it.
 * changeSubscription posts an offer id and an action, then reports the server's title and message
 * to the view. failedLoads stops further loads after repeated failures until refresh resets it.
 * Both calls do nothing while no auth key is stored, and a session-expired response code goes to
 * onSessionExpired.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan;
import mm.cws.telenor.app.mvp.model.vas.Vas;
import mm.cws.telenor.app.mvp.model.vas.VasDataAttributeSubscribed;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The VAS "My subscription" tab: loads the services (vas-services, served from the session while
 * its cached data's time lasts) and unsubscribes one (vas/update, serviceAction 0).
 */
public class SubscriptionPresenter<V extends MySubscriptionView> extends BasePresenter<V> {

    public SubscriptionPresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    /** Failed loads so far; loading stops at the retry limit until refresh. */
    private int failedLoads = 0;

    /**
     * Clearing the counter lets loadVas reach the network again once the retry limit has been hit.
     */
    public void refresh() {
        failedLoads = 0;
    }

    /**
     * Runs four checks in order: no auth key stops the load, a live cache is shown, a reached
     * retry limit stops the load, and only then is a request sent.
     */
    public void loadVas(final MyTmSergeantCallBack callBack) {
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        // getDataUsage holds the cache's expiry time in millis, written in onResponse. For
        // example, a load at 1000 with a short delay of 500 serves the cache to calls made before
        // 1500.
        Long cachedUntil = getPrefs().getDataUsage();
        if (getPrefs().getVasData() != null && cachedUntil != null && cachedUntil > AndroidUtils.currentTimeMillis()) {
            getView().showSubscribed(getPrefs().getVasData());
            return;
        }
        // Only non-session failures count toward the limit. A session-expired response leaves the
        // counter unchanged.
        if (failedLoads >= retryLimit) {
            return;
        }
        getView().showLoading();
        getAccountApiService().getVasService(getPrefs().getLang(), getAuthorizationHeader()).enqueue(new Callback<Vas>() {
            @Override
            public void onResponse(Call<Vas> call, Response<Vas> response) {
                getView().hideLoading();
                // When the code means the session expired, the cache is neither written nor
                // counted as a failure.
                if (handleResponseCode(response.code())) {
                    getView().onSessionExpired();
                } else if (response.isSuccessful() && response.body() != null) {
                    // The expiry is stored next to the data, so the following loads within the
                    // short delay are served from the session.
                    getPrefs().setDataUsage(AndroidUtils.currentTimeMillis() + getPrefs().getShortDelay());
                    getPrefs().setVasData(response.body());
                    getView().showSubscribed(response.body());
                } else {
                    // A non-success response or an empty body counts as a failure but, unlike
                    // onFailure, does not fetch settings.
                    failedLoads++;
                    getView().showError("");
                }
            }

            @Override
            public void onFailure(Call<Vas> call, Throwable t) {
                failedLoads++;
                AppLogger.logThrowable(t);
                getView().hideLoading();
                getView().showError("");
                // A request that never got a response also refreshes settings through the caller's
                // callback.
                fetchSettings(getPrefs().getLang(), callBack);
            }
        });
    }

    /** serviceAction 0 unsubscribes the service with the given billing code. */
    public void changeSubscription(final VasDataAttributeSubscribed others, int serviceAction, String billingCode, final MyTmSergeantCallBack callBack) {
        // Without an auth key there is no request and no loading indicator.
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("offerId", billingCode);
        json.addProperty("serviceAction", serviceAction);
        // The body is a JSON object. For example, billing code "B1" with action 0 is sent as
        // {"offerId":"B1","serviceAction":0}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        getView().showLoading();
        getAccountApiService().apiVasUnSubscribe(getPrefs().getLang(), getAuthorizationHeader(), body).enqueue(new Callback<SwitchPlan>() {
            @Override
            public void onResponse(Call<SwitchPlan> call, Response<SwitchPlan> response) {
                getView().hideLoading();
                if (handleResponseCode(response.code())) {
                    getView().onSessionExpired();
                } else if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The subscription the screen passed in is handed back, so the view knows
                    // which item the result belongs to.
                    getView().onUnsubscribeResult(others, response.body().getData().getAttribute().getTitle(),
                            response.body().getData().getAttribute().getMessage());
                } else {
                    // Null title and message tell the view that the server gave no readable
                    // result.
                    getView().onUnsubscribeResult(others, null, null);
                }
            }

            @Override
            public void onFailure(Call<SwitchPlan> call, Throwable t) {
                // Failures here do not touch failedLoads, which counts only list loads.
                AppLogger.logThrowable(t);
                getView().hideLoading();
                getView().showError("");
                fetchSettings(getPrefs().getLang(), callBack);
            }
        });
    }
}
