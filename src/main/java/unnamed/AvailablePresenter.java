/*
 * Presenter of the VAS "Available" tab. loadVas shows cached services while their expiry lies
 * ahead, and otherwise requests them, caching a good answer with a new expiry and counting
 * failures against retryLimit. changeSubscription posts an offer ID and action as JSON and reports
 * the result title and message. Both methods return silently without a stored auth key. On a
 * transport failure, both call fetchSettings with the caller's callback.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan;
import mm.cws.telenor.app.mvp.model.vas.Vas;
import mm.cws.telenor.app.mvp.model.vas.VasDataAttributeOthers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The VAS "Available" tab: loads the services (vas-services, served from the session while
 * its cached data's time lasts) and subscribes to one (vas/update, serviceAction 1).
 */
public class AvailablePresenter<V extends AvailableView> extends BasePresenter<V> {

    public AvailablePresenter(HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
    }

    /** Failed loads so far; loading stops at the retry limit until refresh. */
    private int failedLoads = 0;

    /**
     * Resetting the counter lets loadVas send requests again after reaching retryLimit.
     */
    public void refresh() {
        failedLoads = 0;
    }

    public void loadVas(final MyTmSergeantCallBack callBack) {
        // Without an auth key nothing is shown or requested, and the callback is never used.
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        Long cachedUntil = getPrefs().getDataUsage();
        // The cache needs both data and an expiry strictly in the future; a missing expiry or one
        // equal to now forces a request.
        if (getPrefs().getVasData() != null && cachedUntil != null && cachedUntil > AndroidUtils.currentTimeMillis()) {
            getView().showOptions(getPrefs().getVasData());
            return;
        }
        // Once failedLoads reaches retryLimit, the call returns without any request or message
        // until refresh is called; successful loads do not reset the counter.
        if (failedLoads >= retryLimit) {
            return;
        }
        getView().showLoading();
        getAccountApiService().getVasService(getPrefs().getLang(), getAuthorizationHeader()).enqueue(new Callback<Vas>() {
            @Override
            public void onResponse(Call<Vas> call, Response<Vas> response) {
                getView().hideLoading();
                // A code that handleResponseCode flags ends the session on the view, and nothing
                // is cached or counted.
                if (handleResponseCode(response.code())) {
                    getView().onSessionExpired();
                } else if (response.isSuccessful() && response.body() != null) {
                    // The expiry is now plus getShortDelay(): a load at time t with a delay of
                    // 60000 serves the cache to every loadVas before t + 60000.
                    getPrefs().setDataUsage(AndroidUtils.currentTimeMillis() + getPrefs().getShortDelay());
                    getPrefs().setVasData(response.body());
                    getView().showOptions(response.body());
                } else {
                    // An unsuccessful HTTP answer or an empty body counts as a failure, but unlike
                    // onFailure it does not call fetchSettings.
                    failedLoads++;
                    getView().showError("");
                }
            }

            @Override
            public void onFailure(Call<Vas> call, Throwable t) {
                // A transport failure counts toward retryLimit as well, before the error is shown.
                failedLoads++;
                AppLogger.logThrowable(t);
                getView().hideLoading();
                getView().showError("");
                // The settings are fetched with the caller's callback only on transport failure.
                fetchSettings(getPrefs().getLang(), callBack);
            }
        });
    }

    /** serviceAction 1 subscribes to the service with the given billing code. */
    public void changeSubscription(final VasDataAttributeOthers others, int serviceAction, String billingCode, final MyTmSergeantCallBack callBack) {
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("offerId", billingCode);
        json.addProperty("serviceAction", serviceAction);
        // For billing code "ABC" and action 1, the body is {"offerId":"ABC","serviceAction":1},
        // sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        getView().showLoading();
        getAccountApiService().apiVasSubscribe(getPrefs().getLang(), getAuthorizationHeader(), body).enqueue(new Callback<SwitchPlan>() {
            @Override
            public void onResponse(Call<SwitchPlan> call, Response<SwitchPlan> response) {
                getView().hideLoading();
                // As in loadVas, a session-ending code goes to onSessionExpired before any success
                // check.
                if (handleResponseCode(response.code())) {
                    getView().onSessionExpired();
                } else if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The title and message come from data.attribute and are passed with the
                    // subscribed item.
                    getView().onSubscribeSuccess(others, response.body().getData().getAttribute().getTitle(),
                            response.body().getData().getAttribute().getMessage());
                } else {
                    getView().showError("");
                }
            }

            @Override
            public void onFailure(Call<SwitchPlan> call, Throwable t) {
                AppLogger.logThrowable(t);
                getView().hideLoading();
                getView().showError("");
                // Subscription failures trigger fetchSettings but leave failedLoads unchanged, so
                // they never block loadVas.
                fetchSettings(getPrefs().getLang(), callBack);
            }
        });
    }
}
