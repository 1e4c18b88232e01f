/*
 * Top-level serializable holder for a payment history reply. It pairs a status string with a
 * PaymentHistoryData payload that holds the totals and the history list.
 */
package mm.cws.telenor.app.mvp.model.bill.payment_history;

import java.io.Serializable;

public class PaymentHistory implements Serializable {
	private static final long serialVersionUID = 5056197525252134602L;

	private PaymentHistoryData data;

	private String status;

	public PaymentHistoryData getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public void setData(PaymentHistoryData data) {
		this.data = data;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
