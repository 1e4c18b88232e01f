/*
 * Middle level of the buy response, holding the "type", "attribute" and "responseLanguage" keys
 * plus an appSettings block. Its attribute is where BuyFlexiplan callers find the DemoAttribute
 * payload.
 */
package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("type")
    private String mType;

    @SerializedName("attribute")
    private DemoAttribute mAttribute;

    @SerializedName("responseLanguage")
    private String mResponseLanguage;

    @SerializedName("appSettings")
    private CommonApiSettings appSettings;

    public DemoAttribute getAttribute() {
        return mAttribute;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(DemoAttribute mAttribute) {
        this.mAttribute = mAttribute;
    }

    public void setResponseLanguage(String mResponseLanguage) {
        this.mResponseLanguage = mResponseLanguage;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
