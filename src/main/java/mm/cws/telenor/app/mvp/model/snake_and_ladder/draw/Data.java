package mm.cws.telenor.app.mvp.model.snake_and_ladder.draw;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import unnamed.JsonName;

/**
 * Same layout as the coupon balance Data, but its Attribute is the draw Attribute in this package.
 */
public class Data {

    @JsonName("appSettings")
    private CommonApiSettings mAppSettings;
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

    /**
     * The m is part of the method name; there is no setter for app settings.
     */
    public CommonApiSettings getmAppSettings() {
        return mAppSettings;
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
