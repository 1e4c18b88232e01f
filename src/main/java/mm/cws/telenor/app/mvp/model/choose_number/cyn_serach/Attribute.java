/*
 * Gson-mapped entry of a number-search result. It holds a category, an msisdn, a price and the
 * unit of that price, each bound to the key named in its annotation and read through plain getters
 * and setters.
 */
package mm.cws.telenor.app.mvp.model.choose_number.cyn_serach;

import com.google.gson.annotations.SerializedName;

public class Attribute {


    @SerializedName("category")
    private String category;
    @SerializedName("msisdn")
    private String mMsisdn;
    /**
     * This is a boxed Double, so an absent price stays null. Check it before any unboxing or
     * arithmetic.
     */
    @SerializedName("price")
    private Double mPrice;
    @SerializedName("priceUnit")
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
