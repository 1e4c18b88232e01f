/*
 * Top-level serializable holder for a bill history reply. It pairs a status string with a
 * BillHistoryData payload that carries the list of bill entries.
 */
package mm.cws.telenor.app.mvp.model.bill.bill_history;

import java.io.Serializable;

public class BillHistory implements Serializable {
	private static final long serialVersionUID = -2038690807696697423L;

	private BillHistoryData data;

	private String status;

	public BillHistoryData getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public void setData(BillHistoryData data) {
		this.data = data;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
