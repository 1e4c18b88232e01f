/*
 * One instant-win record that serves both as a Gson JSON model and as the row type of the
 * InstantWinSpinWinV2 table. SpinWinV2InstantHistoryDao_Impl writes a column named after each
 * field and rebuilds records through the setters, so a field added here needs matching changes to
 * that insert and read mapping.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import com.google.gson.annotations.SerializedName;

public class InstantWinSpinWinV2 {

    @SerializedName("desc_en")
    private String mDescEn;
    @SerializedName("desc_mm")
    private String mDescMm;
    @SerializedName("desc_my")
    private String mDescMy;
    /**
     * mEpoch is the sort key for both history queries; a null value is stored as SQL NULL.
     */
    @SerializedName("epoch")
    private Long mEpoch;
    private String msisdn;
    @SerializedName("id")
    private Long mId;
    @SerializedName("title_en")
    private String mTitleEn;
    @SerializedName("title_mm")
    private String mTitleMm;
    @SerializedName("title_my")
    private String mTitleMy;
    @SerializedName("winTime")
    private String mWinTime;

    public String getDescEn() {
        return mDescEn;
    }

    public String getDescMm() {
        return mDescMm;
    }

    public String getDescMy() {
        return mDescMy;
    }

    public Long getEpoch() {
        return mEpoch;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public Long getId() {
        return mId;
    }

    public String getTitleEn() {
        return mTitleEn;
    }

    public String getTitleMm() {
        return mTitleMm;
    }

    public String getTitleMy() {
        return mTitleMy;
    }

    public String getWinTime() {
        return mWinTime;
    }

    public void setDescEn(String descEn) {
        mDescEn = descEn;
    }

    public void setDescMm(String descMm) {
        mDescMm = descMm;
    }

    public void setDescMy(String descMy) {
        mDescMy = descMy;
    }

    public void setEpoch(Long epoch) {
        mEpoch = epoch;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setTitleEn(String titleEn) {
        mTitleEn = titleEn;
    }

    public void setTitleMm(String titleMm) {
        mTitleMm = titleMm;
    }

    public void setTitleMy(String titleMy) {
        mTitleMy = titleMy;
    }

    public void setWinTime(String winTime) {
        mWinTime = winTime;
    }

}
