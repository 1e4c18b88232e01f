/*
 * Holds the data object of a reserve response: one Attribute, the response language and a type
 * string, each tied to its JSON key by SerializedName. The appSettings field carries no
 * annotation, so a Gson mapping would match it by its field name. It can only be read.
 */
package mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {


    /**
     * Has no SerializedName annotation and no setter, while the search Data annotates its appSettings.
     */
    private CommonApiSettings appSettings;
    /**
     * This is a single object here, while the search Data keeps a list of Attribute under the same
     * key.
     */
    @SerializedName("attribute")
    private Attribute mAttribute;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    /**
     * @return The attribute
     */

    public Attribute getAttribute() {
        return mAttribute;
    }


    public String getResponseLanguage() {
        return mResponseLanguage;
    }


    public String getType() {
        return mType;
    }


    public void setAttribute(Attribute attribute) {
        mAttribute = attribute;
    }


    public void setResponseLanguage(String responseLanguage) {
        mResponseLanguage = responseLanguage;
    }


    public void setType(String type) {
        mType = type;
    }

}
