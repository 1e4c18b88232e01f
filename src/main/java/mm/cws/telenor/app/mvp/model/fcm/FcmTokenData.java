package mm.cws.telenor.app.mvp.model.fcm;

import java.io.Serializable;

/**
 * Serializable, so a non-null attribute must also be serializable, or writing this object throws
 * NotSerializableException.
 */
public class FcmTokenData implements Serializable {

    /**
     * Changing this value rejects streams written with the old one.
     */
    private static final long serialVersionUID = -7310603338460941410L;
    private FcmTokenDataAttribute attribute;
    private String responseLanguage;
    private String type;

    /**
     * @return The attribute
     */
    public FcmTokenDataAttribute getAttribute() {
        return attribute;
    }

    /**
     * @return The responseLanguage
     */
    public String getResponseLanguage() {
        return responseLanguage;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param attribute The attribute
     */
    public void setAttribute(FcmTokenDataAttribute attribute) {
        this.attribute = attribute;
    }

    /**
     * @param responseLanguage The responseLanguage
     */
    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
