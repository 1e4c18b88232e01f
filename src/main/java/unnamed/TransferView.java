package unnamed;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings;

/** What SubooSharePresenter reports to the data and voice share screens. */
public interface TransferView extends ViewContract {
    void showSettings(BalanceTrasnferSettings settings);

    void showHistory(BalanceTransferHistory history);

    /** The share was created; the one-time code step follows. */
    void showTransferCreated(BalanceTransfer balanceTransfer, int onhand, double onhandPoints);

    void showTransferResult(BalanceTransfer balanceTransfer, int onhand, double onhandPoints);

    void setSubmitEnabled(boolean enabled);

    void showResendResult(BalanceTransfer balanceTransfer);

    void showError(String message);

    void showSessionExpired();

    void showProgress();

    void hideProgress();
}
