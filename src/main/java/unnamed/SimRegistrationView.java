/*
 * Callbacks a SIM registration presenter makes on its form: eligibility, OTP and balance transfer
 * replies, OCR checks, registration success or failure, and fetch or toast errors.
 */
package unnamed;

import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.sim_registration.OcrValidation;
import mm.cws.telenor.app.mvp.model.sim_registration.RegistrationEligibility;
import mm.cws.telenor.app.mvp.model.sim_registration.SimReg;

/** The SIM registration form as SimRegistrationPresenter reports to it. */
public interface SimRegistrationView extends ViewContract {
    void onEligibilityResult(RegistrationEligibility response);

    void showFetchError();

    void onRegistrationSuccess(SimReg response);

    void onRegistrationFailed(String message);

    void showErrorToast(String message);

    void onOtpSent(RequestOtpResponse response);

    void onBalanceTransferResult(BalanceTransfer response);

    void onOcrValidated(OcrValidation response);

    /**
     * Unlike onOcrValidated, this reports a failed OCR check with a title and text to show instead
     * of the reply.
     */
    void showOcrFailed(String title, String description);
}
