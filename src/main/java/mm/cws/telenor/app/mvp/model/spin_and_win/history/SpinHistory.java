/*
 * Root of the spin-history JSON: Gson fills status and data, and the wins are read via
 * getData().getAttribute().getSpinWin().getData().
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.history;

import com.google.gson.annotations.SerializedName;

public class SpinHistory {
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
