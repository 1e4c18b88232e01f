/*
 * Carries the body of a purchase response: app settings, a BuyPackDataAttribute with the result
 * details, a response language and a type string. appSettings has a getter but no setter in this
 * class, unlike the other three fields.
 */
package mm.cws.telenor.app.mvp.model.shop;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class BuyPackData implements Serializable {

    /**
     * Changing this number makes objects serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 3899881439925012156L;

    private CommonApiSettings appSettings;
    private BuyPackDataAttribute attribute;
    private String responseLanguage;
    private String type;

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    public BuyPackDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(BuyPackDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }

}
