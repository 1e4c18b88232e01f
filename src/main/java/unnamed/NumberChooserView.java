/*
 * View contract for number search, reservation and history screens. It covers loading and error
 * display, showing and hiding a progress dialog, and one callback for each result type: CYNSearch,
 * CYNReserve and CYNHistory.
 */
package unnamed;

import mm.cws.telenor.app.mvp.model.choose_number.cyn_history.CYNHistory;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve.CYNReserve;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.CYNSearch;

public interface NumberChooserView extends ViewContract {

    void showLoading();

    void showError(String message);

    void showSearchResults(CYNSearch data);

    void showReservation(CYNReserve payload);

    void showHistory(CYNHistory history);

    void showProgressDialog();

    void hideProgressDialog();
}
