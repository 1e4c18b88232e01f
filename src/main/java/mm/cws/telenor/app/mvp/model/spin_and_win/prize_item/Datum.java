/*
 * One prize entry in the prize list, mapped field by field from JSON by Gson through
 * @SerializedName keys. Its plain getters and setters do no checks or conversion. Counts and ids
 * are boxed Long, so any key missing from the JSON reads back as null.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.prize_item;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("congrats")
    private String mCongrats;
    /**
     * The two image strings are stored side by side; this class does not choose between them.
     */
    @SerializedName("image2x")
    private String mImage2x;
    @SerializedName("image3x")
    private String mImage3x;
    @SerializedName("name")
    private String mName;
    /**
     * Boxed Long, so it is null when offerCouponCount is absent, and arithmetic on it needs a null
     * check first.
     */
    @SerializedName("offerCouponCount")
    private Long mOfferCouponCount;
    @SerializedName("offerDetails")
    private String mOfferDetails;
    /**
     * Bound to the snake_case key offer_id, unlike the camelCase keys around it, so a rename on
     * the JSON side must change this annotation rather than the field name.
     */
    @SerializedName("offer_id")
    private String mOfferId;
    @SerializedName("partnerName")
    private String mPartnerName;
    @SerializedName("prizeId")
    private Long mPrizeId;
    @SerializedName("prizeType")
    private String mPrizeType;
    /**
     * stock is text while stockAvailable and stockUsed are Long, so comparing them needs parsing
     * by the caller.
     */
    @SerializedName("stock")
    private String mStock;
    @SerializedName("stockAvailable")
    private Long mStockAvailable;
    @SerializedName("stockUsed")
    private Long mStockUsed;
    /**
     * Validity is kept as the received text, with no date parsing.
     */
    @SerializedName("validity")
    private String mValidity;

    public String getCongrats() {
        return mCongrats;
    }

    public String getImage2x() {
        return mImage2x;
    }

    public String getImage3x() {
        return mImage3x;
    }

    public String getName() {
        return mName;
    }

    public Long getOfferCouponCount() {
        return mOfferCouponCount;
    }

    public String getOfferDetails() {
        return mOfferDetails;
    }

    public String getOfferId() {
        return mOfferId;
    }

    public String getPartnerName() {
        return mPartnerName;
    }

    public Long getPrizeId() {
        return mPrizeId;
    }

    public String getPrizeType() {
        return mPrizeType;
    }

    public String getStock() {
        return mStock;
    }

    public Long getStockAvailable() {
        return mStockAvailable;
    }

    public Long getStockUsed() {
        return mStockUsed;
    }

    public String getValidity() {
        return mValidity;
    }

    public void setCongrats(String congrats) {
        mCongrats = congrats;
    }

    public void setImage2x(String image2x) {
        mImage2x = image2x;
    }

    public void setImage3x(String image3x) {
        mImage3x = image3x;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOfferCouponCount(Long offerCouponCount) {
        mOfferCouponCount = offerCouponCount;
    }

    public void setOfferDetails(String offerDetails) {
        mOfferDetails = offerDetails;
    }

    public void setOfferId(String offerId) {
        mOfferId = offerId;
    }

    public void setPartnerName(String partnerName) {
        mPartnerName = partnerName;
    }

    public void setPrizeId(Long prizeId) {
        mPrizeId = prizeId;
    }

    public void setPrizeType(String prizeType) {
        mPrizeType = prizeType;
    }

    public void setStock(String stock) {
        mStock = stock;
    }

    public void setStockAvailable(Long stockAvailable) {
        mStockAvailable = stockAvailable;
    }

    public void setStockUsed(Long stockUsed) {
        mStockUsed = stockUsed;
    }

    public void setValidity(String validity) {
        mValidity = validity;
    }

}
