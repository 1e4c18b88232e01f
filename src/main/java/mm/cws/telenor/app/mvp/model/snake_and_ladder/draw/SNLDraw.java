package mm.cws.telenor.app.mvp.model.snake_and_ladder.draw;

import unnamed.JsonName;

/**
 * Top-level draw response; status here is a String.
 */
public class SNLDraw {


    @JsonName("data")
    private Data mData;
    @JsonName("status")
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
