/*
 * One history entry holding a creation time, an msisdn and a toMsisdn, all kept as strings.
 */
package mm.cws.telenor.app.mvp.model.call_me_back.history;

import java.io.Serializable;

public class CallMeBackHistoryDataAttribute implements Serializable {
	private static final long serialVersionUID = 8939498728907154989L;

	/**
	 * createdAt is held as raw text; this class does no parsing or format checking of it.
	 */
	private String createdAt;

	private String msisdn;

	private String toMsisdn;

	public String getCreatedAt() {
		return createdAt;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getToMsisdn() {
		return toMsisdn;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setToMsisdn(String toMsisdn) {
		this.toMsisdn = toMsisdn;
	}
}
