package unnamed;

import mm.cws.telenor.app.mvp.model.home.top_up.TopUp;

/** What PayBillPresenter reports to the pay-bill screen. */
public interface PayBillView extends ViewContract {
    void onPaymentSuccess(TopUp response);

    void showMessage(String message);
}
