/*
 * Referral payload: a single Attribute object rather than a list, plus response language and type,
 * each bound to its JSON key by SerializedName.
 */
package mm.cws.telenor.app.mvp.model.referral;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Unlike the favourites Data class, attribute here is one object, so a JSON array under this
     * key would fail to map.
     */
    @SerializedName("attribute")
    private Attribute mAttribute;

    @SerializedName("responseLanguage")
    private String mResponseLanguage;

    @SerializedName("type")
    private String mType;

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
