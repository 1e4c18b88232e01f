/*
 * Single-field wrapper around the list of payment history rows. getHistory returns the stored list
 * itself rather than a copy, so changes a caller makes to it affect this object.
 */
package mm.cws.telenor.app.mvp.model.bill.payment_history;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentHistoryDataAttribute implements Serializable {
	private static final long serialVersionUID = -7718995240097970406L;

	private ArrayList<PaymentHistoryDataAttributeHistory> history;

	public ArrayList<PaymentHistoryDataAttributeHistory> getHistory() {
		return history;
	}

	public void setHistory(ArrayList<PaymentHistoryDataAttributeHistory> history) {
		this.history = history;
	}
}
