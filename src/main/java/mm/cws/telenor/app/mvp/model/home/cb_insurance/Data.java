/*
 * Holds the data part of the insurance response: a response language, a type string, the Attribute
 * tree and common app settings. Gson fills the three annotated fields from their JSON keys, and
 * setters let callers replace those three afterwards.
 */
package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;
    /**
     * This is null when the response has no attribute key, so code that reaches Active or InActive
     * through it must check it first.
     */
    @SerializedName("attribute")
    private Attribute mAttribute;
    /**
     * Has no SerializedName and no setter, so it is readable only through getAppSettings.
     */
    private CommonApiSettings appSettings;

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    public Attribute getAttribute() {
        return mAttribute;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(Attribute mAttribute) {
        this.mAttribute = mAttribute;
    }

    public void setResponseLanguage(String mResponseLanguage) {
        this.mResponseLanguage = mResponseLanguage;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
