/*
 * Payload of a call me back history reply, holding CommonApiSettings, the response language, the
 * type and a list of CallMeBackHistoryDataAttribute entries.
 */
package mm.cws.telenor.app.mvp.model.call_me_back.history;

import java.io.Serializable;
import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class CallMeBackHistoryData implements Serializable {
	private static final long serialVersionUID = 1989656817359059758L;

	private CommonApiSettings appSettings;

	private ArrayList<CallMeBackHistoryDataAttribute> attribute;

	private String responseLanguage;

	private String type;

	/**
	 * appSettings has only a getter, and nothing in this class assigns it.
	 */
	public CommonApiSettings getAppSettings() {
		return appSettings;
	}

	/**
	 * Returns the stored list itself, not a copy, and null when none was set, so callers should
	 * check it before iterating.
	 */
	public ArrayList<CallMeBackHistoryDataAttribute> getAttribute() {
		return attribute;
	}

	public String getResponseLanguage() {
		return responseLanguage;
	}

	public String getType() {
		return type;
	}

	public void setAttribute(ArrayList<CallMeBackHistoryDataAttribute>attribute) {
		this.attribute = attribute;
	}

	public void setResponseLanguage(String responseLanguage) {
		this.responseLanguage = responseLanguage;
	}

	public void setType(String type) {
		this.type = type;
	}
}
