/*
 * Top-level instant-win history response, holding a status string and the spinwin_v2 Data block,
 * both filled by Gson; the explicit no-argument constructor lets it be built empty.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import com.google.gson.annotations.SerializedName;

public class SpinWinV2InstantHistory {

    public SpinWinV2InstantHistory() {
    }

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
