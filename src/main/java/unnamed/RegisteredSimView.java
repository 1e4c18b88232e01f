package unnamed;

import mm.cws.telenor.app.mvp.model.account.AffiliatedSims;

/** What RegisteredSimPresenter reports to the registered SIMs screen. */
public interface RegisteredSimView extends ViewContract {
    void showAffiliatedSims(AffiliatedSims affiliatedSims);

    void showError(String errorResponse);
}
