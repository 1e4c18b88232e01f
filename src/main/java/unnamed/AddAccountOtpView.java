/*
 * Callbacks a screen implements to show a balance-transfer result, a code-validation response, an
 * error, a titled success message or an expired session.
 */
package unnamed;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.multi_account.AddAccountOtpValidationResponse;

public interface AddAccountOtpView extends ViewContract {
    void showBalanceTransfer(BalanceTransfer balanceTransfer);

    void showOtpValidation(AddAccountOtpValidationResponse addAccountOtpValidationResponse);

    void showError(String errorMessage);

    void showSuccessMessage(String title, String msg);

    void showSessionExpired();
}
