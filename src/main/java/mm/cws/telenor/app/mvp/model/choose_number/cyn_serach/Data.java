/*
 * Holds the data object of a number-search response: the list of matching Attribute entries, a
 * CynInfo block, app settings, the response language and a type string, each tied to its JSON key
 * by SerializedName. This class has no getter or setter for appSettings.
 */
package mm.cws.telenor.app.mvp.model.choose_number.cyn_serach;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("appSettings")
    private CommonApiSettings appSettings;
    @SerializedName("cynInfo")
    private CynInfo cynInfo;
    /**
     * This is null when the key is absent and empty when the JSON array is empty, so code that
     * loops over it must handle both cases.
     */
    @SerializedName("attribute")
    private ArrayList<Attribute> mAttribute;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    /**
     * @return The attribute
     */

    public ArrayList<Attribute> getAttribute() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return mAttribute;
    }

    public CynInfo getCynInfo() {
        return cynInfo;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }


    public String getType() {
        return mType;
    }


    public void setAttribute(ArrayList<Attribute> attribute) {
        mAttribute = attribute;
    }

    public void setCynInfo(CynInfo cynInfo) {
        this.cynInfo = cynInfo;
    }


    public void setResponseLanguage(String responseLanguage) {
        mResponseLanguage = responseLanguage;
    }


    public void setType(String type) {
        mType = type;
    }

}
