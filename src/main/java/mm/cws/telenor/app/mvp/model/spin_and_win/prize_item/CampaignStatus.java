/*
 * Carries a campaign's status as Gson maps it from JSON, keeping the date values as raw strings
 * with no parsing here.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.prize_item;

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
    private String termsConditions;

    public String getEndDate() {
        return mEndDate;
    }

    public Boolean getHasEnded() {
        return mHasEnded;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getSpinExpiration() {
        return mSpinExpiration;
    }

    public String getTermsConditions() {
        return termsConditions;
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
