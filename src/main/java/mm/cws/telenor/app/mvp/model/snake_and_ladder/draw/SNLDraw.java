/*
 * Top-level envelope for the dice draw response: a status string and the Data payload through
 * which callers reach the draw Attribute.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.draw;

import com.google.gson.annotations.SerializedName;

public class SNLDraw {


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
