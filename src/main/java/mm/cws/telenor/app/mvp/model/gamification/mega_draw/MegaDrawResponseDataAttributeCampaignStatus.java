/*
 * Serializable campaign state for a mega draw: an end date string, the btnFbLink string and a
 * hasEnded flag.
 */
package mm.cws.telenor.app.mvp.model.gamification.mega_draw;

import java.io.Serializable;

public class MegaDrawResponseDataAttributeCampaignStatus implements Serializable {

    private static final long serialVersionUID = 2735148826586838328L;
    private String btnFbLink;
    private String endDate;
    /**
     * A primitive boolean, false by default, unlike the nullable Boolean in
     * gamification.CampaignStatus; its getter is named getHasEnded, not isHasEnded.
     */
    private boolean hasEnded;

    public MegaDrawResponseDataAttributeCampaignStatus() {
    }

    public String getBtnFbLink() {
        return btnFbLink;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean getHasEnded() {
        return hasEnded;
    }

    public void setBtnFbLink(String btnFbLink) {
        this.btnFbLink = btnFbLink;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHasEnded(boolean hasEnded) {
        this.hasEnded = hasEnded;
    }
}
