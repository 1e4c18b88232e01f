/*
 * Top-level serializable holder for a call me back history reply. It pairs a status string with a
 * CallMeBackHistoryData payload that carries a list of entries.
 */
package mm.cws.telenor.app.mvp.model.call_me_back.history;

import java.io.Serializable;

public class CallMeBackHistory implements Serializable {
	private static final long serialVersionUID = -9030965796812944633L;

	private CallMeBackHistoryData data;

	private String status;

	public CallMeBackHistoryData getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public void setData(CallMeBackHistoryData data) {
		this.data = data;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
