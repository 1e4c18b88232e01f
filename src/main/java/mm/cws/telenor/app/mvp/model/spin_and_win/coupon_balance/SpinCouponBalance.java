/*
 * Root of the coupon-balance JSON: Gson fills status and data, and the balance is reached through
 * getData().getAttribute().getCouponBalance().
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.coupon_balance;

import com.google.gson.annotations.SerializedName;

public class SpinCouponBalance {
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
