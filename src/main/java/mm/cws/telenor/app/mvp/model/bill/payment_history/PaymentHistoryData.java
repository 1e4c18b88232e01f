/*
 * Payload of a payment history reply, holding a from/to range, a title, the total payment with its
 * unit, the response language and the type. It also holds a PaymentHistoryDataAttribute that wraps
 * the list of history rows. Unlike bill history, where the entries sit directly in attribute, the
 * rows here sit one level deeper, in attribute.history.
 */
package mm.cws.telenor.app.mvp.model.bill.payment_history;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class PaymentHistoryData implements Serializable {
	private static final long serialVersionUID = -3052828179346943278L;

	private CommonApiSettings appSettings;

	private PaymentHistoryDataAttribute attribute;

	private String from;

	private String responseLanguage;

	private String title;

	private String to;

	/**
	 * Boxed, so an absent total stays null, and it must be checked before unboxing to avoid a
	 * NullPointerException in arithmetic or formatting.
	 */
	private Double totalPayment;

	private String type;

	private String unit;

	/**
	 * appSettings can be read but has no setter in this class.
	 */
	public CommonApiSettings getAppSettings() {
		return appSettings;
	}

	public PaymentHistoryDataAttribute getAttribute() {
		return attribute;
	}

	public String getFrom() {
		return from;
	}

	public String getResponseLanguage() {
		return responseLanguage;
	}

	public String getTitle() {
		return title;
	}

	public String getTo() {
		return to;
	}

	public Double getTotalPayment() {
		return totalPayment;
	}

	public String getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public void setAttribute(PaymentHistoryDataAttribute attribute) {
		this.attribute = attribute;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setResponseLanguage(String responseLanguage) {
		this.responseLanguage = responseLanguage;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setTotalPayment(Double totalPayment) {
		this.totalPayment = totalPayment;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
