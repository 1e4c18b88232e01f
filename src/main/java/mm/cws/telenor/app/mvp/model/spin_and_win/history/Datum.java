/*
 * One past win in the history list, holding its description, prize id, prize type, title and win
 * time as Gson reads them from each array element.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.history;

import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("desc")
    private String mDesc;
    /**
     * A boxed Long, so ids beyond the int range survive and a missing prizeId reads as null.
     */
    @SerializedName("prizeId")
    private Long mPrizeId;
    @SerializedName("prizeType")
    private String mPrizeType;
    @SerializedName("title")
    private String mTitle;
    /**
     * Kept as the raw JSON string; any parsing or formatting of the time happens outside this
     * class.
     */
    @SerializedName("winTime")
    private String mWinTime;

    public String getDesc() {
        return mDesc;
    }

    public Long getPrizeId() {
        return mPrizeId;
    }

    public String getPrizeType() {
        return mPrizeType;
    }

    /**
     * Title has a getter but no setter, so only Gson assigns it.
     */
    public String getTitle() {
        return mTitle;
    }

    public String getWinTime() {
        return mWinTime;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setPrizeId(Long prizeId) {
        mPrizeId = prizeId;
    }

    public void setPrizeType(String prizeType) {
        mPrizeType = prizeType;
    }

    public void setWinTime(String winTime) {
        mWinTime = winTime;
    }
}
