/*
 * Drives the prepaid data options screen through a DataOptionsView. refresh fetches the prepaid
 * plans and unsubscribe leaves Speed+ with a JSON service action; both read the language and auth
 * key from the presenter's prefs. attachView must run before either call, because both use
 * getView. registerCallback supplies the callback that a failed plan fetch hands on to
 * fetchSettings.
 */
package unnamed;

import android.text.TextUtils;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.PlanRepository;
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the prepaid plans for the data options page and leaves Speed+ from it. */
public class DataOptionsPresenter extends BasePresenter<DataOptionsView> {
    /**
     * May be null; refresh then does nothing.
     */
    private final PlanRepository planRepository;
    /**
     * Stays null until registerCallback runs; it is passed along as it is either way.
     */
    private MyTmSergeantCallBack callBack;

    public DataOptionsPresenter(HomeSessionManager homeSessionManager, PlanRepository planRepository) {
        super(homeSessionManager);
        this.planRepository = planRepository;
    }

    public void attachView(DataOptionsView view) {
        setView(view);
    }

    public void registerCallback(MyTmSergeantCallBack callBack) {
        this.callBack = callBack;
    }

    /** Fetches the plans (plans/prepaid) and shows them. */
    public void refresh() {
        // Without a repository or a stored auth key it returns silently, with no loading and no
        // error shown.
        if (planRepository == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) return;
        getView().showLoading();
        planRepository.getPrepaidPlan(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey(), new Callback<VoicePlan>() {
            @Override
            public void onFailure(Call<VoicePlan> call, Throwable t) {
                // On a network failure it hides loading, shows an empty error, then calls
                // fetchSettings with the current language and callback.
                getView().hideLoading();
                getView().showError("");
                fetchSettings(getPrefs().getLang(), callBack);
            }

            @Override
            public void onResponse(Call<VoicePlan> call, Response<VoicePlan> response) {
                getView().hideLoading();
                // The session check comes first: when handleResponseCode reports true, the view
                // gets onSessionExpired and neither the plans nor an error are shown.
                if (handleResponseCode(response.code())) {
                    getView().onSessionExpired();
                    return;
                }
                // A successful response is passed on even if its body is null.
                if (response.isSuccessful()) getView().showVoicePlan(response.body());
                else getView().showError("");
            }
        });
    }

    /** Leaves Speed+ (turbo-speed/subscribe with the given service action). */
    public void unsubscribe(int serviceAction) {
        // Without a stored auth key nothing is sent and no loading is shown.
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey())) return;
        getView().showLoading();
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        // The request body is a single field, e.g. serviceAction 2 gives {"serviceAction":2}, sent
        // as UTF-8 JSON.
        json.addProperty("serviceAction", serviceAction);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json.toString());
        getAccountApiService().callTurboSpeedSubscribeOrUnsubscribeApi(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey(), body)
                .enqueue(new Callback<TurboSpeedSubscriptionResponse>() {
                    @Override
                    public void onFailure(Call<TurboSpeedSubscriptionResponse> call, Throwable t) {
                        getView().hideLoading();
                        getView().showError("");
                    }

                    @Override
                    public void onResponse(Call<TurboSpeedSubscriptionResponse> call, Response<TurboSpeedSubscriptionResponse> response) {
                        getView().hideLoading();
                        // A successful answer without a body also ends in the empty error.
                        if (response.isSuccessful() && response.body() != null) getView().showTurboSpeedResponse(response.body());
                        else getView().showError("");
                    }
                });
    }
}
