/*
 * Gson-mapped root of the buy response: the "status" and "data" keys fill the two fields, and
 * callers reach the DemoAttribute payload through getData and then Data.getAttribute.
 */
package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan;

import com.google.gson.annotations.SerializedName;

public class BuyFlexiplan {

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
