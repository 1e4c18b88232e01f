/*
 * Top-level Gson envelope of the NRC data response: a status string beside the Data payload, with
 * a getter and setter for each.
 */
package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data;

import com.google.gson.annotations.SerializedName;

public class NrcData {

    /**
     * Stays null when the JSON has no data key.
     */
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

    public void setData(Data mData) {
        this.mData = mData;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
