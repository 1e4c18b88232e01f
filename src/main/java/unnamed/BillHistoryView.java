/*
 * Callbacks a presenter uses to hand the bill history screen its loaded history, its failures and
 * each finished invoice download.
 */
package unnamed;

import mm.cws.telenor.app.mvp.model.bill.bill_history.BillHistory;

import retrofit2.Response;

/** What BillHistoryPresenter reports to the bill history screen. */
public interface BillHistoryView extends ViewContract {
    void showBillHistory(BillHistory billHistory);

    void showBillHistoryError();

    void showDownloadError(String message);

    void onBillHistoryDownloaded(String year, String month, String invoiceNo, Response response);
}
