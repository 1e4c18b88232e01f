package mm.cws.telenor.app.mvp.model.spin_and_win.prize_item;

import unnamed.tz6;

/**
 * One prize entry. Counts and ids are boxed Longs that may be null, so unbox them only after a
 * null check.
 */
public class Datum {

    @tz6("congrats")
    private String mCongrats;
    @tz6("image2x")
    private String mImage2x;
    @tz6("image3x")
    private String mImage3x;
    @tz6("name")
    private String mName;
    @tz6("offerCouponCount")
    private Long mOfferCouponCount;
    @tz6("offerDetails")
    private String mOfferDetails;
    /**
     * The key here is offer_id, in snake case unlike the other keys. Keep it as it is when
     * renaming the field.
     */
    @tz6("offer_id")
    private String mOfferId;
    @tz6("partnerName")
    private String mPartnerName;
    @tz6("prizeId")
    private Long mPrizeId;
    @tz6("prizeType")
    private String mPrizeType;
    /**
     * Stock is a String while stockAvailable and stockUsed are Longs. Convert before comparing
     * them, because nothing here links the three values.
     */
    @tz6("stock")
    private String mStock;
    @tz6("stockAvailable")
    private Long mStockAvailable;
    @tz6("stockUsed")
    private Long mStockUsed;
    @tz6("validity")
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
