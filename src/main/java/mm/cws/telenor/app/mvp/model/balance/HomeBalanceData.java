/*
 * Carries the data object of HomeBalance: the HomeBalanceDataAttribute payload, CommonApiSettings,
 * responseLanguage and type.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class HomeBalanceData implements Serializable {

    private HomeBalanceDataAttribute attribute;
    /**
     * Under Gson's default naming the JSON key is the field name appSettings, whatever the getter
     * is called. There is no setter, so this keeps the parsed value or null.
     */
    private CommonApiSettings appSettings;
    private String responseLanguage;
    private String type;

    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public HomeBalanceDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(HomeBalanceDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }

}
