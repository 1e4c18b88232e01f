/*
 * One offer category: its name, numeric id, category image and the partners offering within it.
 */
package mm.cws.telenor.app.mvp.model.loyalty.offers;

import java.io.Serializable;
import java.util.ArrayList;

public class LoyaltyOffersDataAttribute implements Serializable{
    private static final long serialVersionUID = -1784472726168150190L;

    private LoyaltyOffersDataAttributeCatImage catImage;

    private String catName;

    private int categoryId;

    /**
     * Stays null unless deserialization fills it; there is no setter.
     */
    private ArrayList<LoyaltyOffersDataAttributePartner> partner;

    public LoyaltyOffersDataAttributeCatImage getCatImage(){
        return this.catImage;
    }

    public String getCatName(){
        return this.catName;
    }

    /**
     * Boxes the primitive field, so the result is never null; a missing id reads as 0.
     */
    public Integer getCategoryId(){
        return this.categoryId;
    }

    public ArrayList<LoyaltyOffersDataAttributePartner> getPartner(){
        return this.partner;
    }
}
