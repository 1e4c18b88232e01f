/*
 * Carries the data object of the store-locator response: the region tree under attribute, two
 * integer flags, a key, a msg string, and language and type strings, all filled by Gson from the
 * keys shown.
 */
package mm.cws.telenor.app.mvp.model.store_locator;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("attribute")
    private Attribute mAttribute;
    /**
     * Kept as Integer, so an absent key reads as null. Comparing the value with an int literal
     * unboxes it and then throws NullPointerException.
     */
    @SerializedName("isShopClose")
    private Integer mIsShopClose;
    @SerializedName("isTodayOffDay")
    private Integer mIsTodayOffDay;
    /**
     * Only a getter exists for this field, so its value comes solely from the JSON.
     */
    @SerializedName("key")
    private String mKey;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;
    /**
     * The field is named msg without the m prefix, yet it maps to the msg key like the other
     * fields.
     */
    @SerializedName("msg")
    private String msg;

    public Attribute getAttribute() {
        return mAttribute;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public Integer getmIsShopClose() {
        return mIsShopClose;
    }

    public Integer getmIsTodayOffDay() {
        return mIsTodayOffDay;
    }

    public String getmKey() {
        return mKey;
    }

    public void setAttribute(Attribute attribute) {
        mAttribute = attribute;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseLanguage(String responseLanguage) {
        mResponseLanguage = responseLanguage;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setmIsShopClose(Integer mIsShopClose) {
        this.mIsShopClose = mIsShopClose;
    }

    public void setmIsTodayOffDay(Integer mIsTodayOffDay) {
        this.mIsTodayOffDay = mIsTodayOffDay;
    }
}
