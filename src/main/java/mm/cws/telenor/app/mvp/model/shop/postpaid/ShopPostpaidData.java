/*
 * Carries the postpaid shop body: app settings, a list of ShopPostpaidDataAttribute plans, a
 * response language and a type. The list is never initialized here, so it is null until set or
 * filled; appSettings has a getter but no setter in this class.
 */
package mm.cws.telenor.app.mvp.model.shop.postpaid;

import java.io.Serializable;
import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class ShopPostpaidData implements Serializable {

    private static final long serialVersionUID = 2480765772893313974L;

    private CommonApiSettings appSettings;
    private ArrayList<ShopPostpaidDataAttribute> attribute;
    private String responseLanguage;
    private String type;

    /**
     * Named with an underscore unlike its field, so callers must use getApp_settings.
     */
    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public ArrayList<ShopPostpaidDataAttribute> getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(ArrayList<ShopPostpaidDataAttribute> attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }

}
