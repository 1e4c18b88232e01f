/*
 * Top-level loyalty offers response: a status string and the data payload.
 */
package mm.cws.telenor.app.mvp.model.loyalty.offers;

import java.io.Serializable;

public class LoyaltyOffers implements Serializable {
    /**
     * Fixed, so serialized copies stay readable after compatible changes to this class.
     */
    private static final long serialVersionUID = -6183703125429753517L;
    private LoyaltyOffersData data;
    private String status;

    public LoyaltyOffersData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(LoyaltyOffersData data){
        this.data = data;
    }

    public void setStatus(String status){
        this.status = status;
    }
}
