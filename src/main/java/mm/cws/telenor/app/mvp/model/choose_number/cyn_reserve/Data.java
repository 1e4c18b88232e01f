package mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import unnamed.JsonName;

/**
 * Reserve payload with a single Attribute, unlike the search Data, which holds a list.
 */
public class Data {


    /**
     * Has no JsonName annotation and no setter, while the search Data annotates its appSettings.
     */
    private CommonApiSettings appSettings;
    @JsonName("attribute")
    private Attribute mAttribute;
    @JsonName("responseLanguage")
    private String mResponseLanguage;
    @JsonName("type")
    private String mType;

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    /**
     * @return The attribute
     */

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
