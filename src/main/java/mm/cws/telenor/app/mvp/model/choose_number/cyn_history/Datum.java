/*
 * One number entry in a choose-your-number list. It holds the msisdn, the price with its unit, a
 * category, a reserved msisdn, creation and expiry text, and a reserveID. Gson binds each field by
 * its SerializedName or, where that is absent, by the field name.
 */
package mm.cws.telenor.app.mvp.model.choose_number.cyn_history;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("msisdn")
    private String msisdn;
    /**
     * Boxed Double, so a missing price is null, and it must be checked before unboxing.
     */
    @SerializedName("price")
    private Double price;
    /**
     * priceUnit and reserveID have no SerializedName and only getters, so Gson maps them by field
     * name and no method in this class changes them.
     */
    private String priceUnit;
    @SerializedName("category")
    private String category;
    @SerializedName("reservedMsisdn")
    private String reservedMsisdn;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("expire")
    private String expire;
    private String reserveID;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Double getPrice() {
        return price;
    }


    public String getPriceUnit() {
        return priceUnit;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReservedMsisdn() {
        return reservedMsisdn;
    }

    public void setReservedMsisdn(String reservedMsisdn) {
        this.reservedMsisdn = reservedMsisdn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getReserveID() {
        return reserveID;
    }
}
