package unnamed;

import mm.cws.telenor.app.mvp.model.account.planDetails.PlanDetailsPostpaid;

/** What PlanDetailsPresenter reports to the postpaid plan details screen. */
public interface PlanDetailsView extends ViewContract {
    void showPlanDetails(PlanDetailsPostpaid planDetails);

    void showSwitchPlanResult(String title, String message, String planName, int responseCode);

    void showError(String errorMsg);
}
