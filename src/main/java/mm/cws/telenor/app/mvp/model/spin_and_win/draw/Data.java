/*
 * Middle layer of the draw response: the attribute payload with responseLanguage and type, plus
 * shared app settings that ride along with the draw.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.draw;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("attribute")
    private Attribute mAttribute;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    private CommonApiSettings appSettings;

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
