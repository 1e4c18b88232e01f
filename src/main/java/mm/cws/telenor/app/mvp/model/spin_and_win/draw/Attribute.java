/*
 * Gson maps the "attribute" object of a draw response: the result text and win flags, popup images
 * and type, prize type, the coupon balance before the draw, and a nested campaign status. Setters
 * exist for only some fields; the rest are written only by Gson.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.draw;

import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("btnFbLink")
    private String mBtnFbLink;
    @SerializedName("campaignStatus")
    private CampaignStatus mCampaignStatus;
    @SerializedName("couponValidityMessage")
    private String mCouponValidityMessage;
    /**
     * drawResult, drawWin and isWin arrive as separate keys with different types (String, Boolean,
     * Integer), and nothing here keeps them consistent with each other.
     */
    @SerializedName("drawResult")
    private String mDrawResult;
    @SerializedName("drawWin")
    private Boolean mDrawWin;
    /**
     * Two image strings under the keys image2x and image3x; choosing between them is left to the
     * caller.
     */
    @SerializedName("image2x")
    private String mImage2x;
    @SerializedName("image3x")
    private String mImage3x;
    @SerializedName("isWin")
    private Integer mIsWin;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("popupImageType")
    private Integer mPopupImageType;
    /**
     * The balance before this draw; the coupon-balance response carries the current balance in its
     * own model.
     */
    @SerializedName("preCouponBalance")
    private Integer mPreCouponBalance;
    @SerializedName("prizeType")
    private String mPrizeType;
    @SerializedName("title")
    private String mTitle;
    private Integer winId;

    public String getBtnFbLink() {
        return mBtnFbLink;
    }

    public CampaignStatus getCampaignStatus() {
        return mCampaignStatus;
    }

    public String getCouponValidityMessage() {
        return mCouponValidityMessage;
    }

    public String getDrawResult() {
        return mDrawResult;
    }

    public Boolean getDrawWin() {
        return mDrawWin;
    }

    public String getImage2x() {
        return mImage2x;
    }

    public String getImage3x() {
        return mImage3x;
    }

    public String getMessage() {
        return mMessage;
    }

    public Integer getPreCouponBalance() {
        return mPreCouponBalance;
    }

    public String getTitle() {
        return mTitle;
    }

    public Integer getWinId() {
        return winId;
    }

    /**
     * isWin, popupImageType, prizeType, preCouponBalance and winId have getters but no setters, so
     * only deserialization assigns them.
     */
    public Integer getmIsWin() {
        return mIsWin;
    }

    public Integer getmPopupImageType() {
        return mPopupImageType;
    }

    public String getmPrizeType() {
        return mPrizeType;
    }

    public void setBtnFbLink(String btnFbLink) {
        mBtnFbLink = btnFbLink;
    }

    public void setCampaignStatus(CampaignStatus campaignStatus) {
        mCampaignStatus = campaignStatus;
    }

    public void setCouponValidityMessage(String couponValidityMessage) {
        mCouponValidityMessage = couponValidityMessage;
    }

    public void setDrawResult(String drawResult) {
        mDrawResult = drawResult;
    }

    public void setDrawWin(Boolean drawWin) {
        mDrawWin = drawWin;
    }

    public void setImage2x(String image2x) {
        mImage2x = image2x;
    }

    public void setImage3x(String image3x) {
        mImage3x = image3x;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
