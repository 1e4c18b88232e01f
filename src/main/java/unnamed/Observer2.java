package unnamed;

/**
 * A single-method callback whose only argument is a ConfirmPaymentDialog instance.
 */
public interface Observer2 {
    void onEvent(ConfirmPaymentDialog confirmPaymentDialog);
}
