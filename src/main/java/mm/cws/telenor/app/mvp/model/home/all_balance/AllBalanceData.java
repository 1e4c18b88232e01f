/*
 * Carries the payload under AllBalance: a type string, a response language, an
 * AllBalanceDataAttribute with the balance details, and a CommonApiSettings object.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class AllBalanceData implements Serializable {


    /**
     * Kept fixed so serialized instances stay readable after the class changes; changing it makes
     * older serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 6258061292720295510L;
    private String type;
    private AllBalanceDataAttribute attribute;
    private String responseLanguage;

    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    private CommonApiSettings appSettings;

    public AllBalanceDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(AllBalanceDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
