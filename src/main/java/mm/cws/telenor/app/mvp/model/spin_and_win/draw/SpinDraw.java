/*
 * Root of the draw JSON response: Gson fills status and data, and the draw outcome is read through
 * getData().getAttribute().
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.draw;

import com.google.gson.annotations.SerializedName;

public class SpinDraw {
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
