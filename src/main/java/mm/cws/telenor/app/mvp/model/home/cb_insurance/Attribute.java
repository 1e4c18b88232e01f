/*
 * Groups one Active block and one InActive block with a page title and a status code, all
 * read-only once Gson has parsed them.
 */
package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("active")
    private Active mActive;
    @SerializedName("inActive")
    private InActive mInActive;
    @SerializedName("pageTitle")
    private String mPageTitle;
    /**
     * This is a boxed Integer, so it stays null when the key is absent, and unboxing it into an
     * int then throws a NullPointerException.
     */
    @SerializedName("status")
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
