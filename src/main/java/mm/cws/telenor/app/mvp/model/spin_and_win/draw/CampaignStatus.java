/*
 * Gson maps the campaign status nested in a draw response. It reads the same four keys as the
 * coupon-balance CampaignStatus but has no header logo, share text or terms, and the two types are
 * not interchangeable.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.draw;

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

    public String getEndDate() {
        return mEndDate;
    }

    /**
     * Null when hasEnded is missing from the JSON, so unboxing it unchecked throws
     * NullPointerException.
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
