/*
 * Wraps the prize-list attribute together with its response language and type, and sits between
 * SpinPrizeList and Attribute in the JSON tree.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.prize_item;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Unannotated, so Gson reads it from a key spelled appSettings; no setter is declared for it.
     */
    private CommonApiSettings appSettings;

    @SerializedName("attribute")
    private Attribute mAttribute;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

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
