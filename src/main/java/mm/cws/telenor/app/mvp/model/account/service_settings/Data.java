/*
 * Models the data object of the service-settings response. Gson binds the JSON key appSettings to
 * commonApiSettings, and responseLanguage and type to their m-prefixed fields. ServiceSettings in
 * this package holds it under its data key.
 */
package mm.cws.telenor.app.mvp.model.account.service_settings;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The JSON key differs from the field name, so the field can be renamed safely as long as this
     * annotation value still matches the JSON.
     */
    @SerializedName("appSettings")
    private CommonApiSettings commonApiSettings;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    /**
     * @return The App_Settings
     */
    public CommonApiSettings getCommonApiSettings() {
        // There is no setter here, so this holds whatever Gson read, or null if appSettings was
        // absent.
        return commonApiSettings;
    }

    /**
     * @return The ResponseLanguage
     */
    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    /**
     * @param responseLanguage The responseLanguage
     */
    public void setResponseLanguage(String responseLanguage) {
        this.mResponseLanguage = responseLanguage;
    }

    /**
     * @return The Type
     */
    public String getType() {
        return mType;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.mType = type;
    }

}
