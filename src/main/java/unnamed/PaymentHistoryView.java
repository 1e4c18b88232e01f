package unnamed;

import mm.cws.telenor.app.mvp.model.bill.payment_history.PaymentHistory;

/** What PaymentHistoryPresenter reports to the payment history screen. */
public interface PaymentHistoryView extends ViewContract {
    void showPaymentHistory(PaymentHistory history);

    void showEmptyState();
}
