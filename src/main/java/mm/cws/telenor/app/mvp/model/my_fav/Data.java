package mm.cws.telenor.app.mvp.model.my_fav;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;
import mm.cws.telenor.app.mvp.model.shop.Pack;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of MyFav: the saved packs under "attribute", plus language and type. appSettings has no
 * SerializedName and no setter, unlike the other fields.
 */
public class Data {
    @SerializedName("attribute")
    private ArrayList<Pack> mAttribute;

    private CommonApiSettings appSettings;

    @SerializedName("responseLanguage")
    private String mResponseLanguage;

    @SerializedName("type")
    private String mType;

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    public ArrayList<Pack> getAttribute() {
        return mAttribute;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(ArrayList<Pack> attribute) {
        mAttribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        mResponseLanguage = responseLanguage;
    }

    public void setType(String type) {
        mType = type;
    }
}
