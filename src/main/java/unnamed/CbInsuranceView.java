package unnamed;

import mm.cws.telenor.app.mvp.model.home.cb_insurance.CBInsurance;

/** What CbInsurancePresenter asks of the CB insurance screen. */
public interface CbInsuranceView extends ViewContract {
    void showProgress();

    void hideProgress();

    void showError(String error);

    void showCbInsurance(CBInsurance cbInsurance);
}
