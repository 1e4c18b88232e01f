/*
 * Holds the type, response language and KyoThoneCallDataAttribute of a call response, each with a
 * getter and a setter.
 */
package mm.cws.telenor.app.mvp.model.home.kyoThoneCall;

import java.io.Serializable;

public class KyoThoneCallData implements Serializable {

    /**
     * Java serialization rejects earlier serialized instances if this value changes.
     */
    private static final long serialVersionUID = -2306673069159456809L;

    private String type;
    /**
     * This stays null until it is set or parsed, so callers must check it before reading the
     * received flag.
     */
    private KyoThoneCallDataAttribute attribute;
    private String responseLanguage;

    public KyoThoneCallDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(KyoThoneCallDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
