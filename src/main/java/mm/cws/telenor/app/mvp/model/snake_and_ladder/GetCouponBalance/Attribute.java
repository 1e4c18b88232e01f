/*
 * Gson-mapped attribute block of the snake-and-ladder coupon balance response: coupon balance,
 * current board position, a validity message, the nested CampaignStatus and the
 * IsOfferCouponNotAvailable popup details.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.GetCouponBalance;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("campaignStatus")
    private CampaignStatus mCampaignStatus;
    /**
     * Boxed Integer so a missing key stays null instead of becoming 0; null-check before unboxing.
     */
    @SerializedName("couponBalance")
    private Integer mCouponBalance;
    @SerializedName("couponValidityMessage")
    private String mCouponValidityMessage;
    /**
     * The JSON key is currentPossition with this spelling; a response using any other spelling
     * leaves the field null.
     */
    @SerializedName("currentPossition")
    private Integer mCurrentPossition;
    /**
     * Despite the is-prefix this is a nested object, not a flag, and it is null when the key is
     * absent.
     */
    @SerializedName("isOfferCouponNotAvailable")
    private IsOfferCouponNotAvailable mIsOfferCouponNotAvailable;

    public CampaignStatus getCampaignStatus() {
        return mCampaignStatus;
    }

    public Integer getCouponBalance() {
        return mCouponBalance;
    }

    public String getCouponValidityMessage() {
        return mCouponValidityMessage;
    }

    public Integer getCurrentPossition() {
        return mCurrentPossition;
    }

    public IsOfferCouponNotAvailable getIsOfferCouponNotAvailable() {
        return mIsOfferCouponNotAvailable;
    }

    public void setCampaignStatus(CampaignStatus mCampaignStatus) {
        this.mCampaignStatus = mCampaignStatus;
    }

    public void setCouponBalance(Integer mCouponBalance) {
        this.mCouponBalance = mCouponBalance;
    }

    public void setCouponValidityMessage(String mCouponValidityMessage) {
        this.mCouponValidityMessage = mCouponValidityMessage;
    }

    public void setCurrentPossition(Integer mCurrentPossition) {
        this.mCurrentPossition = mCurrentPossition;
    }

    public void setIsOfferCouponNotAvailable(IsOfferCouponNotAvailable mIsOfferCouponNotAvailable) {
        this.mIsOfferCouponNotAvailable = mIsOfferCouponNotAvailable;
    }
}
