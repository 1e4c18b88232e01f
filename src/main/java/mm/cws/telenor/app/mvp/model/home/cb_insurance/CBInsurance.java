/*
 * Top-level response wrapper that pairs a status string with a Data object. Its setters let code
 * build either value or replace it after parsing.
 */
package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import com.google.gson.annotations.SerializedName;

public class CBInsurance {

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
