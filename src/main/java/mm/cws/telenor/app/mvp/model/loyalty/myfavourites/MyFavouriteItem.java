/*
 * Holds one favourite offer row as plain fields with getters and setters, one field per
 * MyFavouriteItem column. FavoutiresOfferDao_Impl fills it from a cursor when reading and reads it
 * back field by field when inserting. It has no validation or logic, so any value set here is
 * stored as it is.
 */
package mm.cws.telenor.app.mvp.model.loyalty.myfavourites;

public class MyFavouriteItem {

    /**
     * Left at 0, the insert's nullif(?, 0) lets SQLite assign the id; any other value is inserted
     * as that exact id.
     */
    private int id;
    private int offer_id;

    private String name;

    private String shortCode;

    private int amount;

    private String amountUnit;

    private String tnc;

    private String image;

    private int validity;

    private String validityUnit;

    private String details;

    private String details2;

    /**
     * Boxed so that a NULL eligibility column reads back as null; the int fields default to 0 and
     * are always written.
     */
    private Integer eligibility;

    /**
     * Reads and deletes match rows by this value, so a row saved with a null msisdn is never
     * returned or deleted by those queries.
     */
    private String msisdn;

    private String partnerImage;

    public int getAmount() {
        return amount;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public String getDetails() {
        return details;
    }

    public String getDetails2() {
        return details2;
    }

    public Integer getEligibility() {
        return eligibility;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public int getOffer_id() {
        return offer_id;
    }

    public String getPartnerImage() {
        return partnerImage;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getTnc() {
        return tnc;
    }

    public int getValidity() {
        return validity;
    }

    public String getValidityUnit() {
        return validityUnit;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDetails2(String details2) {
        this.details2 = details2;
    }

    public void setEligibility(Integer eligibility) {
        this.eligibility = eligibility;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffer_id(int offer_id) {
        this.offer_id = offer_id;
    }

    public void setPartnerImage(String partnerImage) {
        this.partnerImage = partnerImage;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public void setValidityUnit(String validityUnit) {
        this.validityUnit = validityUnit;
    }
}
