/*
 * Holds the type, response language, KyoThoneDataAttribute and common app settings of a response.
 * Type, language and attribute have setters. appSettings has none and is read through
 * getApp_settings.
 */
package mm.cws.telenor.app.mvp.model.home.kyoThone;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class KyoThoneData implements Serializable {

    /**
     * Java serialization rejects previously serialized instances whenever this value changes.
     */
    private static final long serialVersionUID = 2860704578613300706L;

    private String type;
    private KyoThoneDataAttribute attribute;
    private String responseLanguage;
    private CommonApiSettings appSettings;

    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public KyoThoneDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(KyoThoneDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
