/*
 * Payload of the dice draw response, holding the draw Attribute, response type and language, and
 * CommonApiSettings; its shape matches the coupon balance Data, but it binds this package's
 * Attribute.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.draw;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * There is no setter for appSettings; getmAppSettings is its only accessor.
     */
    @SerializedName("appSettings")
    private CommonApiSettings mAppSettings;
    @SerializedName("attribute")
    private Attribute mAttribute;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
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
