package mm.cws.telenor.app.mvp.model.account.service_setting_change;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of a service-setting change reply: the title/message attribute plus response language
 * and type strings. Every getter can return null when its field was never set.
 */
public class Data {

    @SerializedName("attribute")
    private Attribute mAttribute;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    /**
     * @return The Attribute
     */
    public Attribute getAttribute() {
        return mAttribute;
    }

    /**
     * @param attribute The attribute
     */
    public void setAttribute(Attribute attribute) {
        this.mAttribute = attribute;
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
