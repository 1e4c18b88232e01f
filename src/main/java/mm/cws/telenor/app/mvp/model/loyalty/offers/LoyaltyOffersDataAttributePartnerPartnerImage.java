/*
 * Serializable partner image holding 2x and 3x variant strings. It has the same structure as the
 * category image type but is kept as a distinct type.
 */
package mm.cws.telenor.app.mvp.model.loyalty.offers;

import java.io.Serializable;

public class LoyaltyOffersDataAttributePartnerPartnerImage implements Serializable {

    /**
     * The explicit id keeps serialized instances compatible across changes that don't alter field
     * types.
     */
    private static final long serialVersionUID = 8598883824762205963L;

    private String image2x;

    private String image3x;

    public String getImage2x(){
        return this.image2x;
    }

    public String getImage3x(){
        return this.image3x;
    }

    public void setImage2x(String image2x){
        this.image2x = image2x;
    }

    public void setImage3x(String image3x){
        this.image3x = image3x;
    }
}
