/*
 * Holds one pack entry in a balance group: its title, remaining amount with unit, expiry text, a
 * low-pack flag and a numeric account type.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

public class AllBalanceDataAttributeAllBalanceDataPackItems implements Serializable {


    private static final long serialVersionUID = 5853470184167752926L;
    private String title;
    /**
     * Null until set, so callers unboxing it to int must check for null first.
     */
    private Integer remainingAmount;
    private String expireAt;
    private String unit;
    private Boolean isPackLow;
    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    private int accountType;

    public int getAccountType() {
        return accountType;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public Boolean getIsPackLow() {
        return isPackLow;
    }

    public Integer getRemainingAmount() {
        return remainingAmount;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    /**
     * Takes a primitive boolean that is autoboxed on assignment, so this setter can store true or
     * false but cannot put the field back to null.
     */
    public void setIsPackLow(boolean isPackLow) {
        this.isPackLow = isPackLow;
    }

    public void setRemainingAmount(Integer remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
