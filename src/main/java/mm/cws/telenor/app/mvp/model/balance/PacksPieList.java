/*
 * Holds one pack entry parsed from JSON, with its title, amounts, units, expiry strings and a set
 * of flags, read through getters. Gson matches each field except offerId to the JSON key of the
 * same name under its default naming, so renaming a field changes which key is read. The only
 * setters are for buyAgain and the ShalSuboo flag.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PacksPieList implements Serializable {
    /**
     * Fixed value, so Java-serialized instances still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 7600257115305194108L;

    /**
     * The flag and count fields are boxed Integers, so a key missing from the JSON leaves them
     * null rather than 0, and callers must null-check before unboxing.
     */
    private Integer accountType;
    private Integer isAutoRenewable;
    private Integer isTransferAble;

    /**
     * SerializedName carries two names here, offerId and unsubscribeOfferID. Keep both when renaming the
     * field.
     */
    @SerializedName(value = "offerId", alternate = "unsubscribeOfferID")
    private String offerId;
    private String title;
    private Integer totalAmount;
    private Integer remainingAmount;
    private String expireAt;
    /**
     * Double, unlike the Integer remainingAmount, so it can carry a fractional value.
     */
    private Double convertRemainingAmount;
    private String expireAtV2;
    private Integer isShalSubooExpired;
    private Integer buyAgain;
    private String remainingUnit;
    private String unit;
    private String volume;
    private String volumeUnit;
    /**
     * Primitive, so it reads false when the key is absent.
     */
    private boolean isPackLow;

    public Integer getAccountType() {
        return accountType;
    }

    public Integer getBuyAgain() {
        return buyAgain;
    }

    public Double getConvertRemainingAmount() {
        return convertRemainingAmount;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public String getExpireAtV2() {
        return expireAtV2;
    }

    public Integer getIsAutoRenewable() {
        return isAutoRenewable;
    }

    public boolean getIsPackLow() {
        return isPackLow;
    }

    public Integer getIsShalSubooExpired() {
        return isShalSubooExpired;
    }

    public Integer getIsTransferAble() {
        return isTransferAble;
    }

    public String getOfferId() {
        return offerId;
    }

    public Integer getRemainingAmount() {
        return remainingAmount;
    }

    public String getRemainingUnit() {
        return remainingUnit;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public String getUnit() {
        return unit;
    }

    public String getVolume() {
        return volume;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setBuyAgain(Integer buyAgain) {
        this.buyAgain = buyAgain;
    }

    /**
     * Writes isShalSubooExpired, although this name drops the Is prefix that getIsShalSubooExpired
     * uses.
     */
    public void setShalSubooExpired(Integer shalSubooExpired) {
        isShalSubooExpired = shalSubooExpired;
    }
}
