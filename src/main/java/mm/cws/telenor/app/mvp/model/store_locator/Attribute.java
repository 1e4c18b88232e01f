/*
 * Wraps the region list of the store-locator response. Gson reads the JSON key region into the
 * field mData, which getData and setData expose, beside a plain type string.
 */
package mm.cws.telenor.app.mvp.model.store_locator;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("region")
    private ArrayList<Datum> mData;
    @SerializedName("type")
    private String mType;

    public ArrayList<Datum> getData() {
        return mData;
    }

    public String getType() {
        return mType;
    }

    public void setData(ArrayList<Datum> data) {
        mData = data;
    }

    public void setType(String type) {
        mType = type;
    }
}
