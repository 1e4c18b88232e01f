/*
 * A single partner offer: id, amount and validity with their units, two details texts, terms,
 * eligibility, tier values and an image. MyFavouritesRepository.insertTask copies id, amount,
 * validity, their units, both details, terms, eligibility and the 3x image into a favourite row;
 * the tier fields are not copied.
 */
package mm.cws.telenor.app.mvp.model.loyalty.offers;

/**
 * With no explicit serialVersionUID, Java derives one from the class shape, so adding or removing
 * members changes it.
 */
public class LoyaltyOffersDataAttributePartnerOffers implements java.io.Serializable {
    private int amount;

    private String amountUnit;

    private String details;

    private String details2;

    private int eligibility;

    private int gold;

    private int id;

    public Integer getAmount(){
        return this.amount;
    }

    public String getAmountUnit(){
        return this.amountUnit;
    }

    public String getDetails(){
        return this.details;
    }

    public String getDetails2(){
        return this.details2;
    }

    /**
     * Returns the primitive int, unlike the boxed getters for amount, gold and validity.
     */
    public int getEligibility(){
        return this.eligibility;
    }

    public Integer getGold(){
        return this.gold;
    }

    public int getId(){
        return this.id;
    }

    private int featured;

    private ImageWrapper offerImage;

    /**
     * Returns offerImage under a different name. insertTask dereferences the result, so it must be
     * set before an offer is favourited.
     */
    public ImageWrapper getImages() {
        return offerImage;
    }

    private String tnc;

    private int validity;

    private String validityUnit;

    private int platinum;

    private int silver;

    public String getTnc(){
        return this.tnc;
    }

    public Integer getValidity(){
        return this.validity;
    }

    public String getValidityUnit(){
        return this.validityUnit;
    }

    public void setAmount(int amount){
        this.amount = amount;
    }

    public void setAmountUnit(String amountUnit){
        this.amountUnit = amountUnit;
    }

    public void setDetails(String details){
        this.details = details;
    }

    public void setDetails2(String details2){
        this.details2 = details2;
    }

    public void setEligibility(int eligibility){
        this.eligibility = eligibility;
    }

    public void setGold(int gold){
        this.gold = gold;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setImages(ImageWrapper images) {
        this.offerImage = images;
    }

    public void setTnc(String tnc){
        this.tnc = tnc;
    }

    public void setValidity(int validity){
        this.validity = validity;
    }

    public void setValidityUnit(String validityUnit){
        this.validityUnit = validityUnit;
    }
}
