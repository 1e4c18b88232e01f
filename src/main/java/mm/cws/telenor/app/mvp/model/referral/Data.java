package mm.cws.telenor.app.mvp.model.referral;

import unnamed.JsonName;

/**
 * Payload of Referral, holding a single Attribute rather than a list. Its fields map from
 * "attribute", "responseLanguage" and "type".
 */
public class Data {

    @JsonName("attribute")
    private Attribute mAttribute;

    @JsonName("responseLanguage")
    private String mResponseLanguage;

    @JsonName("type")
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
