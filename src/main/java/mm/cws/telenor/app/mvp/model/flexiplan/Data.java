package mm.cws.telenor.app.mvp.model.flexiplan;

import unnamed.JsonName;

/**
 * Inner "data" object of Flexiplan. mAttribute stays null unless the JSON carries it or
 * setAttribute is called.
 */
public class Data {

    @JsonName("type")
    private String mType;

    @JsonName("responseLanguage")
    private String mResponseLanguage;

    @JsonName("attribute")
    private Attribute mAttribute;

    public Attribute getAttribute() {
        return mAttribute;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(Attribute mAttribute) {
        this.mAttribute = mAttribute;
    }

    public void setResponseLanguage(String mResponseLanguage) {
        this.mResponseLanguage = mResponseLanguage;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
