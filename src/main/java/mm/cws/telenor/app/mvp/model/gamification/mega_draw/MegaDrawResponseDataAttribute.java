/*
 * Draw result details inside MegaDrawResponseData: title, pageTitle, message, name and
 * couponValidityMessage texts, two image strings, a nested campaign status and preCouponBalance,
 * each with a plain getter and setter. Because it is Serializable, the attribute and its
 * MegaDrawResponseDataAttributeCampaignStatus are written and read by Java serialization together
 * with the parent data object.
 */
package mm.cws.telenor.app.mvp.model.gamification.mega_draw;

import java.io.Serializable;

public class MegaDrawResponseDataAttribute implements Serializable {

    private static final long serialVersionUID = 3140695209047164312L;
    private MegaDrawResponseDataAttributeCampaignStatus campaignStatus;
    /**
     * image2x and image3x are separate strings with no fallback between them; either one may be
     * null if it was never set.
     */
    private String image2x;
    private String image3x;
    private String message;
    private String name;
    private String pageTitle;
    private String title;
    private String couponValidityMessage;
    /**
     * A primitive int, so it reads 0 rather than null when never set, and code cannot tell an
     * unset balance from a real 0.
     */
    private int preCouponBalance;

    public MegaDrawResponseDataAttribute() {
    }

    /**
     * Returns the nested object itself, not a copy, so changes made through its setters show up in
     * this attribute.
     */
    public MegaDrawResponseDataAttributeCampaignStatus getCampaignStatus() {
        return campaignStatus;
    }

    public String getCouponValidityMessage() {
        return couponValidityMessage;
    }

    public String getImage2x() {
        return image2x;
    }

    public String getImage3x() {
        return image3x;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getPreCouponBalance() {
        return preCouponBalance;
    }

    public String getTitle() {
        return title;
    }

    public void setCampaignStatus(MegaDrawResponseDataAttributeCampaignStatus campaignStatus) {
        this.campaignStatus = campaignStatus;
    }

    public void setCouponValidityMessage(String couponValidityMessage) {
        this.couponValidityMessage = couponValidityMessage;
    }

    public void setImage2x(String image2x) {
        this.image2x = image2x;
    }

    public void setImage3x(String image3x) {
        this.image3x = image3x;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPreCouponBalance(int preCouponBalance) {
        this.preCouponBalance = preCouponBalance;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
