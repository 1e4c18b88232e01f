/*
 * Loads the user's voice plan for display and submits voice plan switches, moving a VoicePlanView
 * through loading, result, error and session-expired states. fetchVoicePlan needs a stored auth
 * key. It serves the plan cached in prefs while the expiry time kept under the data-usage pref
 * lies in the future. Otherwise it requests the plan from PlanRepository with a Bearer header,
 * then caches it with a new expiry. A retry counter kept across calls limits the requests until
 * resetRetryCount runs. switchPlan posts a JSON body through the account API service and shows the
 * server's title and message in a dialog. A network failure in either request falls back to
 * fetchSettings.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.PlanRepository;
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoicePlanPresenter extends BasePresenter<VoicePlanView> {

    private final String tag = "VoicePlanPresenter";
    private final PlanRepository planRepository;
    /**
     * Starts at 1 and is compared with retryLimit before each request, so with a limit of 3 only
     * two requests go out (1 becomes 2, 2 becomes 3, then 3 >= 3 stops).
     */
    private Integer retryCount = 1;

    public VoicePlanPresenter(HomeSessionManager homeSessionManager,
                       PlanRepository planRepository) {
        super(homeSessionManager);
        this.planRepository = planRepository;
    }

    /**
     * callBack is handed on to fetchSettings after a network failure, and to checkCommonSettings
     * when a successful response carries app settings.
     */
    public void fetchVoicePlan(final MyTmSergeantCallBack callBack) {
        // Without an auth key the method returns silently, leaving the view and the retry counter
        // untouched.
        if (getPrefs().getStoredAuthKey()==null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())){
            return;
        }

        // Serve the cached plan while it is still fresh
        if (getPrefs().getDataUsage()!=null &&
                getPrefs().getDataUsage() > AndroidUtils.currentTimeMillis() && getPrefs().getVoicePlan() != null){
            getView().showVoicePlan(getPrefs().getVoicePlan());
            return;
        }

        // Stop requesting once the retry limit is reached
        if (retryCount >= retryLimit) {
            getView().hideLoading();
            return;
        }

        // Counted before the request is sent, so every attempt uses up a retry, whether it
        // succeeds or fails.
        retryCount++;
        getView().showLoading();

        if (planRepository == null) return;

        // Language and token are read from prefs at request time, so a later change to them
        // affects only later requests.
        planRepository.getPrepaidPlan(
                getPrefs().getLang(),
                "Bearer " + getPrefs().getStoredAuthKey(),
                new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        AppLogger.logTaggedText("response-error", "onFailure");
                        getView().hideLoading();
                        getView().showError("");

                        // After a failed request, settings are fetched with the same language and
                        // callback.
                        fetchSettings(getPrefs().getLang(), callBack);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        AppLogger.logTaggedText(tag, response.code()+"");
                        // If the auth key was cleared while the request was in flight, handling
                        // stops here and nothing is cached or shown.
                        if (getPrefs() == null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {

                            getPrefs().setPopupShown(false);
                            getView().hideLoading();

                            return;
                        }
                        // A code that handleResponseCode flags ends handling as an expired
                        // session, before any plan is cached.
                        if (handleResponseCode(response.code())){
                            getPrefs().setPopupShown(false);
                            getView().hideLoading();
                            getView().onSessionExpired();

                            return;
                        }
                        getView().hideLoading();
                        if (response.isSuccessful()){

                            // The cache expiry is now plus the short delay. For example, at time
                            // 1000 ms with a short delay of 60000 the cached plan is served until
                            // 61000, as read by the freshness check in fetchVoicePlan.
                            getPrefs().setDataUsage(AndroidUtils.currentTimeMillis()  + getPrefs().getShortDelay());

                            AppLogger.logTaggedText("VoicePlanPresenter - body", new Gson().toJson(response.body()));

                            // App settings are checked only when the body, its data and its
                            // settings are all present. The plan is still cached and shown without
                            // them.
                            if (response.body()!=null && ((VoicePlan)response.body()).getData()!=null
                                    && ((VoicePlan)response.body()).getData().getAppSettings()!=null){
                                checkCommonSettings(((VoicePlan)response.body()).getData().getAppSettings(), callBack);
                            }

                            getPrefs().setVoicePlan(((VoicePlan)response.body()));
                            getView().showVoicePlan(((VoicePlan)response.body()));

                        }else{
                            try {
                                // Reading the error body can throw, and catching it here lets
                                // showError still run.
                                AppLogger.logTaggedText("response-error", response.errorBody().string());
                            } catch (Exception e) {
                                AppLogger.logThrowable(e);
                            }
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Lets fetchVoicePlan send requests again after the retry limit has stopped it.
     */
    public void resetRetryCount() {
        retryCount = 1;
    }


    /**
     * Builds the request body from planName and msisdn plus a fixed type of "voice". The retry
     * counter is not used here.
     */
    public void switchPlan(final String planName, String msisdn, final MyTmSergeantCallBack callBack){
        if (getPrefs().getStoredAuthKey()==null || TextUtils.isEmpty(getPrefs().getStoredAuthKey())){
            return;
        }
        getView().showLoading();

        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("planName", planName);
        jsonObject.addProperty("type", "voice");
        jsonObject.addProperty("msisdn", msisdn);

        DebugLogger.d(jsonObject.toString());
        AppLogger.logTaggedText("json", jsonObject.toString());

        // The JSON text is sent as a UTF-8 application/json request body.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (jsonObject.toString()));

        getAccountApiService().apiSwitchPlan(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey(), body).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                getView().hideLoading();

                getView().showError("");

                fetchSettings(getPrefs().getLang(), callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {

                getView().hideLoading();
                AppLogger.logTaggedText("switchPlan-response-code", response.code()+"");
                if (handleResponseCode(response.code())){
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();

                    return;
                }

                if (response.isSuccessful()){
                    AppLogger.logTaggedText("switchPlan-response-body", new Gson().toJson(response.body()));
                    // The dialog appears only when both title and message are non-empty. Any other
                    // successful response just hides the loading indicator.
                    if (response.body()!=null && ((SwitchPlan) response.body()).getData()!=null &&
                            !TextUtils.isEmpty(((SwitchPlan) response.body()).getData().getAttribute().getTitle()) &&
                            !TextUtils.isEmpty(((SwitchPlan) response.body()).getData().getAttribute().getMessage())){

                        getView().showDialog(((SwitchPlan) response.body()).getData().getAttribute().getTitle(),
                                ((SwitchPlan) response.body()).getData().getAttribute().getMessage());

                    }
                }else{
                    try {
                        AppLogger.logTaggedText("response-error", response.errorBody().string());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                    }
                    // Error responses show the dialog with a null title and message, so the view
                    // decides what to display.
                    getView().showDialog(null, null);
                }

            }
        });
    }

}
