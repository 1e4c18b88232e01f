package mm.cws.telenor.app.mvp.model.snake_and_ladder.history;

import unnamed.JsonName;

/**
 * Root of the history response. It pairs a status string with the data payload.
 */
public class SNLHistory {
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

    public void setData(Data data) {
        mData = data;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
