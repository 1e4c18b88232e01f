package mm.cws.telenor.app.mvp.model.snake_and_ladder.GetCouponBalance;

import unnamed.JsonName;

/**
 * Dates and expiration are kept as raw strings; nothing here parses them.
 */
public class CampaignStatus {

    @JsonName("endDate")
    private String mEndDate;
    /**
     * Boxed Boolean: test with Boolean.TRUE.equals, since unboxing a null throws.
     */
    @JsonName("hasEnded")
    private Boolean mHasEnded;
    @JsonName("message")
    private String mMessage;
    @JsonName("snakeNladderExpiration")
    private String mSnakeNladderExpiration;
    @JsonName("termsConditions")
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
