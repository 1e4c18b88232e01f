package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import unnamed.JsonName;

public class Attribute {

    @JsonName("active")
    private Active mActive;
    @JsonName("inActive")
    private InActive mInActive;
    @JsonName("pageTitle")
    private String mPageTitle;
    /**
     * Boxed Integer, so an absent key leaves it null and unboxing getStatus() unchecked throws
     * NullPointerException.
     */
    @JsonName("status")
    private Integer mStatus;

    public Active getActive() {
        return mActive;
    }

    public InActive getInActive() {
        return mInActive;
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public Integer getStatus() {
        return mStatus;
    }
}
