package mm.cws.telenor.app.mvp.model;

import mm.cws.telenor.app.apiServiceInterfaces.AccountApiService;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;

import retrofit2.Callback;

/** The prepaid plans (plans/prepaid) that the voice plan and data options pages load. */
public class PlanRepository {
    private final AccountApiService accountApiService;

    public PlanRepository(AccountApiService accountApiService) {
        this.accountApiService = accountApiService;
    }

    public void getPrepaidPlan(String lang, String token, Callback<VoicePlan> callback) {
        accountApiService.getPrepaidPlan(lang, token).enqueue(callback);
    }
}
