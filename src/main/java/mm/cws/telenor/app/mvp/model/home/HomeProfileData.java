/*
 * Middle level of the home profile, holding the attribute block, a CommonApiSettings and a type
 * string.
 */
package mm.cws.telenor.app.mvp.model.home;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class HomeProfileData {

    private HomeProfileDataAttributes attribute;

    private CommonApiSettings appSettings;

    private String type;

    public HomeProfileData() {
    }

    /**
     * Getter names differ from the fields: getApp_settings reads appSettings, and getAttributes
     * and setAttributes use attribute.
     */
    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public HomeProfileDataAttributes getAttributes() {
        return attribute;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(HomeProfileDataAttributes attribute) {
        this.attribute = attribute;
    }

    public void setType(String type) {
        this.type = type;
    }
}
