/*
 * Payload of the coupon balance response, grouping the Attribute block with response type,
 * response language and CommonApiSettings.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.GetCouponBalance;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * appSettings has a getter but no setter, so within this class it is written only through
     * reflection, such as Gson's field binding.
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

    /**
     * This getter keeps the m prefix in its name, unlike the other accessors here.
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
