/*
 * Carries the data object of a history response. Gson fills the attribute list, count,
 * responseLanguage and type keys, and SNLHistory holds one of these under its data key.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.history;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Null when the JSON has no attribute key, so getAttribute can return null rather than an
     * empty list.
     */
    @SerializedName("attribute")
    private ArrayList<Attribute> mAttribute;
    /**
     * Integer rather than int, so a missing count reads back as null, not zero. Nothing here ties
     * it to the size of the attribute list.
     */
    @SerializedName("count")
    private Integer mCount;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    public ArrayList<Attribute> getAttribute() {
        return mAttribute;
    }

    public Integer getCount() {
        return mCount;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(ArrayList<Attribute> attribute) {
        mAttribute = attribute;
    }

    public void setCount(Integer count) {
        mCount = count;
    }

    public void setResponseLanguage(String responseLanguage) {
        mResponseLanguage = responseLanguage;
    }

    public void setType(String type) {
        mType = type;
    }
}
