/*
 * Top-level envelope of the snake-and-ladder coupon balance response: the status string and the
 * Data payload that leads to Attribute and CampaignStatus.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.GetCouponBalance;

import com.google.gson.annotations.SerializedName;

public class SNLCouponBalance {

    /**
     * Null when the response has no data key.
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
