/*
 * Holds the body of a spin prize-list response as Gson fills it from JSON keys. It nests a
 * CampaignStatus and a list of Datum prize entries, and it is reached through Data.getAttribute();
 * the getters hand back the stored references as they are.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.prize_item;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("campaignStatus")
    private CampaignStatus mCampaignStatus;
    @SerializedName("couponValidityMessage")
    private String mCouponValidityMessage;
    @SerializedName("data")
    private ArrayList<Datum> mData;
    @SerializedName("message")
    private String message;
    @SerializedName("total")
    private Long mTotal;
    /**
     * Boxed, so an absent themeType stays null rather than 0, and callers that unbox it must check
     * for null first.
     */
    @SerializedName("themeType")
    private Integer themeType;
    @SerializedName("title")
    private String title;

    public CampaignStatus getCampaignStatus() {
        return mCampaignStatus;
    }

    public String getCouponValidityMessage() {
        return mCouponValidityMessage;
    }

    public ArrayList<Datum> getData() {
        return mData;
    }

    public String getMessage() {
        return message;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public String getTitle() {
        return title;
    }

    public Long getTotal() {
        return mTotal;
    }

    public void setCampaignStatus(CampaignStatus campaignStatus) {
        mCampaignStatus = campaignStatus;
    }

    public void setCouponValidityMessage(String couponValidityMessage) {
        mCouponValidityMessage = couponValidityMessage;
    }

    public void setTotal(Long total) {
        mTotal = total;
    }

}
