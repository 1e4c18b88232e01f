/*
 * Payload of a call me back request reply, holding CommonApiSettings, the response language, the
 * type and a CallMeBackRequestDataAttribute with a title and a message.
 */
package mm.cws.telenor.app.mvp.model.call_me_back;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class CallMeBackRequestData implements Serializable {
	private static final long serialVersionUID = 876987481241255641L;

	private CommonApiSettings appSettings;

	private CallMeBackRequestDataAttribute attribute;

	private String responseLanguage;

	private String type;

	public CommonApiSettings getAppSettings() {
		return appSettings;
	}

	public CallMeBackRequestDataAttribute getAttribute() {
		return attribute;
	}

	public String getResponseLanguage() {
		return responseLanguage;
	}

	public String getType() {
		return type;
	}

	/**
	 * Among the data classes shown, this is the only one with a setter for appSettings, so callers
	 * can replace the settings object here.
	 */
	public void setAppSettings(CommonApiSettings appSettings) {
		this.appSettings = appSettings;
	}

	public void setAttribute(CallMeBackRequestDataAttribute attribute) {
		this.attribute = attribute;
	}

	public void setResponseLanguage(String responseLanguage) {
		this.responseLanguage = responseLanguage;
	}

	public void setType(String type) {
		this.type = type;
	}
}
