/*
 * One partner within a category: name, details, id, short code, image and its list of offers.
 * Partner name, image and short code are what MyFavouritesRepository.insertTask takes as separate
 * arguments beside an offer, since the offer objects don't carry them.
 */
package mm.cws.telenor.app.mvp.model.loyalty.offers;

import java.io.Serializable;
import java.util.ArrayList;

public class LoyaltyOffersDataAttributePartner implements Serializable{
    private static final long serialVersionUID = -7320778871145516345L;

    private String details;

    private String name;

    private ArrayList<LoyaltyOffersDataAttributePartnerOffers> offers;

    private int partnerId;

    private LoyaltyOffersDataAttributePartnerPartnerImage partnerImage;

    private String shortCode;

    public String getDetails(){
        return this.details;
    }

    public void setDetails(String details){
        this.details = details;
    }

    public String getName(){
        return this.name;
    }

    public void setName(String name){
        this.name = name;
    }

    public ArrayList<LoyaltyOffersDataAttributePartnerOffers> getOffers(){
        return this.offers;
    }

    /**
     * Boxes the primitive id, so the result is never null; an absent id reads as 0.
     */
    public Integer getPartnerId(){
        return this.partnerId;
    }

    public LoyaltyOffersDataAttributePartnerPartnerImage getPartnerImage(){
        return this.partnerImage;
    }

    public String getShortCode(){
        return this.shortCode;
    }
}
