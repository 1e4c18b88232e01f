/*
 * Holds the main balance figures: a Double value with its currency, an Integer total, a generation
 * timestamp, a low-balance flag and a group of kyoThone amounts. Only currency, generatedAt, value
 * and the two flags have setters; the other Integers have getters only.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class BalancePrepaidDataAttributeMainBalance implements Serializable {

    private Integer availableTotalBalance;
    private String currency;
    /**
     * It starts at 0L, so an instance never given this value reports 0 instead of null.
     */
    private Long generatedAt = 0L;
    private Double value;
    /**
     * getIsBalanceLow boxes this primitive, so it never returns null, while getIsKyoThone returns
     * null until setIsKyoThone is called.
     */
    private boolean isBalanceLow;
    private Integer kyoThoneCredit;
    private Integer kyoThoneAmount;
    private Integer kyoThonServiceCharge;

    public Integer getAvailableTotalBalance() {
        return availableTotalBalance;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getGeneratedAt() {
        return generatedAt;
    }

    public Boolean getIsBalanceLow() {
        return isBalanceLow;
    }

    public Boolean getIsKyoThone() {
        return isKyoThone;
    }

    /**
     * Although it is declared among the getters, this is an ordinary field; setIsKyoThone
     * autoboxes its boolean argument into it.
     */
    private Boolean isKyoThone;

    public Integer getKyoThonServiceCharge() {
        return kyoThonServiceCharge;
    }

    public Integer getKyoThoneAmount() {
        return kyoThoneAmount;
    }

    public Integer getKyoThoneCredit() {
        return kyoThoneCredit;
    }

    public Double getValue() {
        return value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGeneratedAt(Long generatedAt) {
        this.generatedAt = generatedAt;
    }

    public void setIsBalanceLow(boolean isBalanceLow) {
        this.isBalanceLow = isBalanceLow;
    }

    public void setIsKyoThone(boolean isKyoThone) {
        this.isKyoThone = isKyoThone;
    }

    public void setValue(Double value) {
        this.value = value;
    }

}
