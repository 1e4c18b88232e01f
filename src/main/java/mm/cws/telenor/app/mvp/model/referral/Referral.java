/*
 * Top-level referral response that Gson fills from the data and status keys; callers reach the
 * message through getData().getAttribute().
 */
package mm.cws.telenor.app.mvp.model.referral;

import com.google.gson.annotations.SerializedName;

public class Referral {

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
