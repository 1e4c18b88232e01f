/*
 * Holds the main account balance: a numeric value, its currency string, and two Boolean flags, one
 * for a low balance and one named isKyoThone.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

public class AllBalanceDataAttributeMainBalance implements Serializable {


    private static final long serialVersionUID = -3615885393261720084L;
    private String currency;
    /**
     * Both flags are Boolean objects with three states, true, false and null; testing a null one
     * directly in an if statement throws NullPointerException.
     */
    private Boolean isBalanceLow;
    private Boolean isKyoThone;
    private Integer value;


    public String getCurrency() {
        return currency;
    }

    public Boolean getIsBalanceLow() {
        return isBalanceLow;
    }

    public Boolean getIsKyoThone() {
        return isKyoThone;
    }

    public Integer getValue() {
        return value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsBalanceLow(Boolean isBalanceLow) {
        this.isBalanceLow = isBalanceLow;
    }

    public void setIsKyoThone(Boolean isKyoThone) {
        this.isKyoThone = isKyoThone;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
