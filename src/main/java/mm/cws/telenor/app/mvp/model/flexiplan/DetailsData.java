/*
 * Describes one offer as Gson reads it from JSON: a discount, summary text, price, tax, unit and
 * an upsell offer id. FlexiplanResponse keeps these in its details map under string keys, and the
 * combination listener receives one of them.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import com.google.gson.annotations.SerializedName;

public class DetailsData {

    @SerializedName("discount")
    private Integer mDiscount;
    @SerializedName("offerSummary")
    private String mOfferSummary;
    /**
     * price is a boxed Double and discount a boxed Integer, so both are null when their keys are
     * missing, and unboxing either one then throws.
     */
    @SerializedName("price")
    private Double mPrice;
    @SerializedName(value = "tax")
    private String mTax;
    @SerializedName("unit")
    private String mUnit;
    @SerializedName("upsellOfferId")
    private String mUpsellOfferId;

    public Integer getDiscount() {
        return mDiscount;
    }

    public String getOfferSummary() {
        return mOfferSummary;
    }

    public Double getPrice() {
        return mPrice;
    }

    public String getTax() {
        return mTax;
    }

    public String getUnit() {
        return mUnit;
    }

    /**
     * mUpsellOfferId has a getter but no setter, so only Gson's field access fills it.
     */
    public String getmUpsellOfferId() {
        return mUpsellOfferId;
    }

    public void setDiscount(Integer mDiscount) {
        this.mDiscount = mDiscount;
    }

    public void setOfferSummary(String mOfferSummary) {
        this.mOfferSummary = mOfferSummary;
    }

    public void setPrice(Double mPrice) {
        this.mPrice = mPrice;
    }

    public void setTax(String mTax) {
        this.mTax = mTax;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }
}
