/*
 * Top-level prize-list response: a status string plus the Data block that leads to Attribute and
 * its prize entries, both filled by Gson from the data and status keys.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.prize_item;

import com.google.gson.annotations.SerializedName;

public class SpinPrizeList {

    @SerializedName("data")
    private Data mData;
    @SerializedName("status")
    private String mStatus;

    public Data getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setData(Data data) {
        mData = data;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
