/*
 * Gson maps the "attribute" object of a coupon-balance response onto these private fields. No
 * setters exist, so Gson fills the fields by reflection and the class exposes them read-only.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.coupon_balance;

import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("couponBalance")
    private Integer mCouponBalance;
    @SerializedName("couponValidityMessage")
    private String mCouponValidityMessage;
    @SerializedName("message")
    private String message;
    @SerializedName("themeType")
    private Integer themeType;
    @SerializedName("title")
    private String title;
    /**
     * Deserialized into this package's CampaignStatus, not the same-named class in the draw
     * package.
     */
    @SerializedName("campaignStatus")
    private CampaignStatus mCampaignStatus;

    public CampaignStatus getCampaignStatus() {
        return mCampaignStatus;
    }
    /**
     * A boxed Integer stays null when the JSON omits couponBalance, so unboxing it into an int
     * without a check throws NullPointerException.
     */
    public Integer getCouponBalance() {
        return mCouponBalance;
    }

    public String getCouponValidityMessage() {
        return mCouponValidityMessage;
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
}
