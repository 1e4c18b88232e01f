package mm.cws.telenor.app.mvp.model.bill.payment_history;

import java.io.Serializable;

/**
 * One entry of the payment history list. No caller reads a field yet.
 */
public class PaymentHistoryDataAttributeHistory implements Serializable {
}
