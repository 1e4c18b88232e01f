/*
 * Payload of the settings reply: type, response language, shared app settings and the attribute
 * object with transfer limits.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class BalanceTrasnferSettingsData implements Serializable {
    private String type;
    private String responseLanguage;
    /**
     * Read through getApp_settings with no setter, and Gson maps the JSON key appSettings by field
     * name, not by the getter.
     */
    private CommonApiSettings appSettings;
    private BalanceTrasnferSettingsDataAttribute attribute;

    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public BalanceTrasnferSettingsDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(BalanceTrasnferSettingsDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
