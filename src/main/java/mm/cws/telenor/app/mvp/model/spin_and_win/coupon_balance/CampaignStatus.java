/*
 * Gson maps the campaign status of a coupon-balance response: end date, ended flag, message and
 * spin expiry, plus header logo, share text and terms. Dates stay raw strings with no parsing
 * here.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.coupon_balance;

import mm.cws.telenor.app.mvp.model.fanus.HeaderLogo;

import com.google.gson.annotations.SerializedName;

public class CampaignStatus {
    @SerializedName("endDate")
    private String mEndDate;
    @SerializedName("hasEnded")
    private Boolean mHasEnded;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("spinExpiration")
    private String mSpinExpiration;
    /**
     * Reuses the HeaderLogo type from the fanus model package, so its JSON shape follows that
     * class.
     */
    @SerializedName("headerLogo")
    private HeaderLogo mHeaderLogo;
    @SerializedName("shareText")
    private String mShareText;
    @SerializedName("termsConditions")
    private String mTermsConditions;

    public String getEndDate() {
        return mEndDate;
    }

    /**
     * A Boolean rather than a boolean, so it is null when hasEnded is absent; test it against
     * Boolean.TRUE instead of unboxing.
     */
    public Boolean getHasEnded() {
        return mHasEnded;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getSpinExpiration() {
        return mSpinExpiration;
    }

    /**
     * These three getters keep the m prefix and have no matching setters, so header logo, share
     * text and terms are set only when Gson deserializes the response.
     */
    public HeaderLogo getmHeaderLogo() {
        return mHeaderLogo;
    }

    public String getmShareText() {
        return mShareText;
    }

    public String getmTermsConditions() {
        return mTermsConditions;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setHasEnded(Boolean hasEnded) {
        mHasEnded = hasEnded;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setSpinExpiration(String spinExpiration) {
        mSpinExpiration = spinExpiration;
    }
}
