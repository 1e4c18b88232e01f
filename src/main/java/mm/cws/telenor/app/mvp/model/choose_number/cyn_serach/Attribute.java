package mm.cws.telenor.app.mvp.model.choose_number.cyn_serach;

import unnamed.JsonName;

/**
 * One entry in the search result list.
 */
public class Attribute {


    @JsonName("category")
    private String category;
    @JsonName("msisdn")
    private String mMsisdn;
    /**
     * Boxed Double, so it can be null. The unit is held separately in priceUnit, and the getter
     * returns the price as stored.
     */
    @JsonName("price")
    private Double mPrice;
    @JsonName("priceUnit")
    private String mPriceUnit;

    public String getCategory() {
        return category;
    }

    public String getMsisdn() {
        return mMsisdn;
    }


    public Double getPrice() {
        return mPrice;
    }


    public String getPriceUnit() {
        return mPriceUnit;
    }


    public void setCategory(String category) {
        this.category = category;
    }


    public void setMsisdn(String msisdn) {
        mMsisdn = msisdn;
    }


    public void setPrice(Double price) {
        mPrice = price;
    }


    public void setPriceUnit(String priceUnit) {
        mPriceUnit = priceUnit;
    }
}
