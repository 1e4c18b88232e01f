/*
 * Campaign state shared by the CouponBalance, PrizeList and WinList attribute blocks.
 */
package mm.cws.telenor.app.mvp.model.gamification;

public class CampaignStatus {
    public Boolean hasEnded = false;
    public String endDate, btnFbLink, message;
}
