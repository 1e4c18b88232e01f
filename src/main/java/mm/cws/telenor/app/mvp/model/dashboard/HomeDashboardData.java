/*
 * Dashboard data made of app settings, an attributes object and a type string. None of these has a
 * SerializedName annotation, so any JSON mapping goes by field names.
 */
package mm.cws.telenor.app.mvp.model.dashboard;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class HomeDashboardData {

    private CommonApiSettings appSettings;
    private HomeDashboardDataAttributes attribute;
    private String type;

    /**
     * The accessor names differ from the fields: getApp_settings reads appSettings and
     * getAttributes reads attribute. appSettings has no setter.
     */
    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public HomeDashboardDataAttributes getAttributes() {
        return attribute;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(HomeDashboardDataAttributes attributes) {
        this.attribute = attributes;
    }

    public void setType(String type) {
        this.type = type;
    }
}
