/*
 * Gson model for the data object of a choose-your-number history reply. It holds an Attribute that
 * leads to ChooseYourNumber, along with the app settings, the response language and the type.
 */
package mm.cws.telenor.app.mvp.model.choose_number.cyn_history;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("attribute")
    private Attribute attribute;
    /**
     * Gson matches this field by its field name, and this class offers no setter for it.
     */
    private CommonApiSettings appSettings;

    @SerializedName("responseLanguage")
    private String responseLanguage;

    @SerializedName("type")
    private String type;

    public Attribute getAttribute() {
        return attribute;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public String getType() {
        return type;
    }


    public void setType(String type) {
        this.type = type;
    }
}
