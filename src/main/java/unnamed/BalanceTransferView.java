package unnamed;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings;

/** What BalanceTransferPresenter reports to the balance transfer screens. */
public interface BalanceTransferView extends ViewContract {
    void showTransferSettings(BalanceTrasnferSettings settings);

    void showTransferHistory(BalanceTransferHistory history);

    /** The transfer was created; the one-time code step follows. */
    void onTransferCreated(BalanceTransfer balanceTransfer, int amount, double pointToGain);

    void showTransferResult(BalanceTransfer balanceTransfer, int amount, double pointToGain);

    void setTransferSucceeded(boolean succeeded);

    void onOtpResent(BalanceTransfer balanceTransfer);

    void showError(String message);
}
