/*
 * Callback that receives a ConfirmPaymentDialog through onEvent.
 */
package unnamed;

public interface ConfirmPaymentDialogInjector {
    void onEvent(ConfirmPaymentDialog confirmPaymentDialog);
}
