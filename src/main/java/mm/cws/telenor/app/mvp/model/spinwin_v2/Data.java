/*
 * Wraps the instant-win attribute with the response language and type for SpinWinV2InstantHistory.
 * It shares its simple name with the prize_item Data class, so importing the wrong package
 * compiles against a different attribute type.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("attribute")
    private AttributeSpinWinV2 mAttribute;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    public AttributeSpinWinV2 getAttribute() {
        return mAttribute;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(AttributeSpinWinV2 attribute) {
        mAttribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        mResponseLanguage = responseLanguage;
    }

    public void setType(String type) {
        mType = type;
    }

}
