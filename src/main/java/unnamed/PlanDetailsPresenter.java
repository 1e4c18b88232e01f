/*
 * Loads postpaid plan details and submits a plan conversion request over Retrofit, then reports
 * both results to a PlanDetailsView. Each request needs a stored auth key, sent as a Bearer header
 * along with the stored language. Without a key the method returns silently and leaves the view
 * untouched. The view enters a loading state before the request and leaves it on every callback
 * path. A response that handleResponseCode flags resets the popup-shown flag and calls
 * onSessionExpired instead of showing data.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.account.planDetails.PlanDetailsPostpaid;
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanDetailsPresenter extends BasePresenter<PlanDetailsView>
{
    private final String tag;
    
    /**
     * getPrefs, getAccountApiService and getView, used below, come from the base class set up
     * here.
     */
    public PlanDetailsPresenter(final HomeSessionManager homeSessionManager) {
        super(homeSessionManager);
        tag = "PlanDetailsPresenter";
    }
    
    public void getPlanDetailsWithId(final int planId, final MyTmSergeantCallBack myTmSergeantCallBack) {
        // An empty or null key returns before showLoading, so no loading state is left on screen.
        if (TextUtils.isEmpty(this.getPrefs().getStoredAuthKey())) {
            return;
        }
        ((PlanDetailsView)this.getView()).showLoading();
        // enqueue returns at once. Retrofit on Android delivers the callbacks later on the main
        // thread, which is where these view calls run.
        this.getAccountApiService().apiPlanDetailsPostpaidWithID(this.getPrefs().getLang(), planId, "Bearer " + this.getPrefs().getStoredAuthKey()).enqueue((Callback)new Callback<PlanDetailsPostpaid>() {
            @Override
            public void onFailure(final Call<PlanDetailsPostpaid> call, final Throwable t) {
                AppLogger.logTaggedText("getPlanDetailsPostpaidWithID-response-code", "Failed 1");
                ((PlanDetailsView)PlanDetailsPresenter.this.getView()).hideLoading();
                ((PlanDetailsView)PlanDetailsPresenter.this.getView()).showError("");
            }
            
            @Override
            public void onResponse(final Call<PlanDetailsPostpaid> call, final Response<PlanDetailsPostpaid> response) {
                AppLogger.logTaggedText("getPlanDetailsPostpaidWithID-response-code", "" + response.code());
                // This check comes before the success test, so a flagged code goes to
                // onSessionExpired even when a body is present.
                if (PlanDetailsPresenter.this.handleResponseCode(response.code())) {
                    PlanDetailsPresenter.this.getPrefs().setPopupShown(false);
                    ((PlanDetailsView)PlanDetailsPresenter.this.getView()).hideLoading();
                    ((PlanDetailsView)PlanDetailsPresenter.this.getView()).onSessionExpired();
                }
                else {
                    ((PlanDetailsView)PlanDetailsPresenter.this.getView()).hideLoading();
                    // The body, data, attribute and relationship value must all be non-null. Any
                    // missing link shows a generic error with an empty message and nothing else.
                    if (!response.isSuccessful() || response.body() == null || ((PlanDetailsPostpaid)response.body()).getData() == null || ((PlanDetailsPostpaid)response.body()).getData().getAttribute() == null || ((PlanDetailsPostpaid)response.body()).getData().getAttribute().getRelationShipis() == null) {
                        ((PlanDetailsView)PlanDetailsPresenter.this.getView()).showError("");
                        AppLogger.logTaggedText("getPlanDetailsPostpaidWithID-response-code", "Failed 2");
                        return;
                    }
                    AppLogger.logTaggedText("getPlanDetailsPostpaidWithID-response-body", new Gson().toJson((Object)response.body()));
                    // App settings are optional. When present, they go to checkCommonSettings with
                    // the caller's callback before the details are shown.
                    if (((PlanDetailsPostpaid)response.body()).getData().getApp_settings() != null) {
                        PlanDetailsPresenter.this.checkCommonSettings(((PlanDetailsPostpaid)response.body()).getData().getApp_settings(), myTmSergeantCallBack);
                    }
                    ((PlanDetailsView)PlanDetailsPresenter.this.getView()).showPlanDetails((PlanDetailsPostpaid)response.body());
                }
            }
        });
    }
    
    public void switchToPostpaid(final String planName, final String extraValue, final MyTmSergeantCallBack myTmSergeantCallBack) {
        if (TextUtils.isEmpty(this.getPrefs().getStoredAuthKey())) {
            return;
        }
        ((PlanDetailsView)this.getView()).showLoading();
        // The request body is the JSON object {"planName": planName, "type": "convert"}, sent as
        // UTF-8 JSON.
        final com.google.gson.JsonObject jsonBuilder = new com.google.gson.JsonObject();
        jsonBuilder.addProperty("planName", planName);
        jsonBuilder.addProperty("type", "convert");
        DebugLogger.d(jsonBuilder.toString());
        AppLogger.logTaggedText("json", jsonBuilder.toString());
        this.getAccountApiService().apiSwitchToPostpaid(this.getPrefs().getLang(), "Bearer " + this.getPrefs().getStoredAuthKey(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonBuilder.toString())).enqueue((Callback)new Callback<SwitchPlan>() {
            @Override
            public void onFailure(final Call<SwitchPlan> call, final Throwable t) {
                AppLogger.logTaggedText("swithToPostpaid-response-code", "Failed 1");
                ((PlanDetailsView)PlanDetailsPresenter.this.getView()).hideLoading();
                ((PlanDetailsView)PlanDetailsPresenter.this.getView()).showError("");
            }
            
            @Override
            public void onResponse(final Call<SwitchPlan> call, final Response<SwitchPlan> response) {
                // Unlike the plan-details callback, this one logs the response code only after the
                // session check.
                if (PlanDetailsPresenter.this.handleResponseCode(response.code())) {
                    PlanDetailsPresenter.this.getPrefs().setPopupShown(false);
                    ((PlanDetailsView)PlanDetailsPresenter.this.getView()).hideLoading();
                    ((PlanDetailsView)PlanDetailsPresenter.this.getView()).onSessionExpired();
                    return;
                }
                ((PlanDetailsView)PlanDetailsPresenter.this.getView()).hideLoading();
                AppLogger.logTaggedText("swithToPostpaid-response-code", "" + response.code());
                // The success path needs data and attribute. Title and message are passed only
                // when both are non-empty; otherwise both go as null, along with the plan name and
                // response code.
                if (response.isSuccessful() && response.body() != null && ((SwitchPlan)response.body()).getData() != null && ((SwitchPlan)response.body()).getData().getAttribute() != null) {
                    AppLogger.logTaggedText("swithToPostpaid-response-body", new Gson().toJson((Object)response.body()));
                    if (!TextUtils.isEmpty(((SwitchPlan)response.body()).getData().getAttribute().getTitle()) && !TextUtils.isEmpty(((SwitchPlan)response.body()).getData().getAttribute().getMessage())) {
                        ((PlanDetailsView)PlanDetailsPresenter.this.getView()).showSwitchPlanResult(((SwitchPlan)response.body()).getData().getAttribute().getTitle(), ((SwitchPlan)response.body()).getData().getAttribute().getMessage(), planName, response.code());
                    }
                    else {
                        ((PlanDetailsView)PlanDetailsPresenter.this.getView()).showSwitchPlanResult(null, null, planName, response.code());
                    }
                }
                else {
                    // isSuccessful covers codes 200 to 299, so a 202 reaches this branch only when
                    // the body lacks data or attribute. In that case a non-empty error message is
                    // shown under the title "Failed". Every other failure shows a generic error.
                    if (response.code() == 202 && response.body() != null && ((SwitchPlan)response.body()).getErrors() != null && ((SwitchPlan)response.body()).getErrors().getMessage() != null && !TextUtils.isEmpty(((SwitchPlan)response.body()).getErrors().getMessage().getMessage())) {
                        ((PlanDetailsView)PlanDetailsPresenter.this.getView()).showSwitchPlanResult("Failed", ((SwitchPlan)response.body()).getErrors().getMessage().getMessage(), planName, response.code());
                    }
                    else {
                        ((PlanDetailsView)PlanDetailsPresenter.this.getView()).showError("");
                    }
                    AppLogger.logTaggedText("swithToPostpaid-response-code", "Failed 2");
                }
            }
        });
    }
}
