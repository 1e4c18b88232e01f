/*
 * Top-level serializable holder for a call me back request reply. It pairs a status string with a
 * CallMeBackRequestData payload that carries a title and a message.
 */
package mm.cws.telenor.app.mvp.model.call_me_back;

import java.io.Serializable;

public class CallMeBackRequest implements Serializable {
	private static final long serialVersionUID = -7396594170589726089L;

	private CallMeBackRequestData data;

	private String status;

	public CallMeBackRequestData getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public void setData(CallMeBackRequestData data) {
		this.data = data;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
