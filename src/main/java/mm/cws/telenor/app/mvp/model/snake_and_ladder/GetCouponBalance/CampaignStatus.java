/*
 * Gson-mapped campaign state inside the coupon balance attribute: end date and expiry as strings,
 * a hasEnded flag, a message and terms text.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.GetCouponBalance;

import com.google.gson.annotations.SerializedName;

public class CampaignStatus {

    /**
     * Dates stay raw strings; nothing here parses them, so any format handling is up to the
     * caller.
     */
    @SerializedName("endDate")
    private String mEndDate;
    /**
     * Boxed Boolean that is null when the key is missing; Boolean.TRUE.equals avoids an unboxing
     * NullPointerException.
     */
    @SerializedName("hasEnded")
    private Boolean mHasEnded;
    @SerializedName("message")
    private String mMessage;
    /**
     * The key snakeNladderExpiration must match the JSON exactly, including its mixed case.
     */
    @SerializedName("snakeNladderExpiration")
    private String mSnakeNladderExpiration;
    @SerializedName("termsConditions")
    private String mTermsConditions;

    public String getEndDate() {
        return mEndDate;
    }

    public Boolean getHasEnded() {
        return mHasEnded;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getSnakeNladderExpiration() {
        return mSnakeNladderExpiration;
    }

    public String getTermsConditions() {
        return mTermsConditions;
    }

    public void setEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public void setHasEnded(Boolean mHasEnded) {
        this.mHasEnded = mHasEnded;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setSnakeNladderExpiration(String mSnakeNladderExpiration) {
        this.mSnakeNladderExpiration = mSnakeNladderExpiration;
    }

    public void setTermsConditions(String mTermsConditions) {
        this.mTermsConditions = mTermsConditions;
    }
}
