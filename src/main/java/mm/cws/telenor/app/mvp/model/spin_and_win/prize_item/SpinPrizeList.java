package mm.cws.telenor.app.mvp.model.spin_and_win.prize_item;

import unnamed.tz6;

/**
 * Top level of the prize list response, holding a status string and the prize_item Data.
 */
public class SpinPrizeList {

    @tz6("data")
    private Data mData;
    @tz6("status")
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
