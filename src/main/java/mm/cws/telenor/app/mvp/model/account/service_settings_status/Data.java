package mm.cws.telenor.app.mvp.model.account.service_settings_status;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of a service status reply. Its Attribute is the service_settings_status class carrying
 * the enabled value, not the same-named class used for setting changes.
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
     * @return The ResponseLanguage
     */
    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    /**
     * @return The Type
     */
    public String getType() {
        return mType;
    }

    /**
     * @param attribute The attribute
     */
    public void setAttribute(Attribute attribute) {
        this.mAttribute = attribute;
    }

    /**
     * @param responseLanguage The responseLanguage
     */
    public void setResponseLanguage(String responseLanguage) {
        this.mResponseLanguage = responseLanguage;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.mType = type;
    }

}
