/*
 * Middle layer of the bill history model. It holds the shared CommonApiSettings, the response
 * language, the type and the list of BillHistoryDataAttribute entries that BillHistory.getData
 * exposes.
 */
package mm.cws.telenor.app.mvp.model.bill.bill_history;

import java.io.Serializable;
import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class BillHistoryData implements Serializable {
	private static final long serialVersionUID = -3550975193566850167L;

	private CommonApiSettings appSettings;

	private ArrayList<BillHistoryDataAttribute> attribute;

	private String responseLanguage;

	private String type;

	/**
	 * appSettings has only a getter, and nothing in this class assigns it, so the setters here
	 * never change it.
	 */
	public CommonApiSettings getAppSettings() {
		return appSettings;
	}

	public ArrayList<BillHistoryDataAttribute> getAttribute() {
		return attribute;
	}

	public String getResponseLanguage() {
		return responseLanguage;
	}

	public String getType() {
		return type;
	}

	public void setAttribute(ArrayList<BillHistoryDataAttribute> attribute) {
		this.attribute = attribute;
	}

	public void setResponseLanguage(String responseLanguage) {
		this.responseLanguage = responseLanguage;
	}

	public void setType(String type) {
		this.type = type;
	}
}
