/*
 * Top-level reply that Gson fills from JSON: a status string and the Data payload, which leads on
 * to Attribute and FlexiplanResponse below it.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import com.google.gson.annotations.SerializedName;

public class Flexiplan {

    @SerializedName("status")
    private String mStatus;

    @SerializedName("data")
    private Data mData;

    public Data getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setData(Data mData) {
        this.mData = mData;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
