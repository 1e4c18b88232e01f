/*
 * Loyalty offers payload: the category list under attribute, plus app settings, response language
 * and type. It has no setters, so its values can only be set reflectively, as deserializers do.
 */
package mm.cws.telenor.app.mvp.model.loyalty.offers;

import java.io.Serializable;
import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class LoyaltyOffersData implements Serializable {

    private static final long serialVersionUID = -6406602135661336373L;

    private CommonApiSettings appSettings;

    private ArrayList<LoyaltyOffersDataAttribute> attribute;
    private String responseLanguage;
    private String type;

    /**
     * Named getApp_settings but returns the appSettings field.
     */
    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public ArrayList<LoyaltyOffersDataAttribute> getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }
}
