/*
 * Top-level wrapper for the status-setting response. It pairs a status string with the set_status
 * Data, and both can be read and replaced through getters and setters.
 */
package mm.cws.telenor.app.mvp.model.home.cb_insurance.set_status;

import com.google.gson.annotations.SerializedName;

public class SetStatus {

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
