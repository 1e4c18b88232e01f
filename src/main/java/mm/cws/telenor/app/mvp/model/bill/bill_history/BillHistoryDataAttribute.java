/*
 * One bill entry in the bill history list, holding its amount with a unit, the dates, a due-date
 * label, an invoice number, a month and a year as plain values.
 */
package mm.cws.telenor.app.mvp.model.bill.bill_history;

import java.io.Serializable;

public class BillHistoryDataAttribute implements Serializable {
	private static final long serialVersionUID = -8661187823600916144L;

	/**
	 * Boxed Double, so a missing amount is null rather than zero, and unboxing it without a check
	 * throws NullPointerException.
	 */
	private Double billAmount;

	private String billAmountUnit;

	private String date;

	private String dueDate;

	private String dueDateLabel;

	private String invoiceNo;

	private String month;

	private String year;

	public Double getBillAmount() {
		return billAmount;
	}

	public String getBillAmountUnit() {
		return billAmountUnit;
	}

	public String getDate() {
		return date;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getDueDateLabel() {
		return dueDateLabel;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	/**
	 * month and year have getters but no setters here, so they can only be read through this
	 * class.
	 */
	public String getMonth() {
		return month;
	}

	public String getYear() {
		return year;
	}

	public void setBillAmount(Double billAmount) {
		this.billAmount = billAmount;
	}

	public void setBillAmountUnit(String billAmountUnit) {
		this.billAmountUnit = billAmountUnit;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setDueDateLabel(String dueDateLabel) {
		this.dueDateLabel = dueDateLabel;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}
}
