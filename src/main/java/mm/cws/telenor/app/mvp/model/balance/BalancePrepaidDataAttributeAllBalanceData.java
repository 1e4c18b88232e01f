/*
 * Describes one entry in BalancePrepaidDataAttributeAllBalance.data. It holds the remaining amount
 * and unit as strings, an expiry, an icon type, a low-pack flag and an int account type.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class BalancePrepaidDataAttributeAllBalanceData implements Serializable {

    /**
     * This is a primitive that defaults to 0, so a missing value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int accountType = 0;
    private String expireAt;
    /**
     * iconType and unit have getters but no setters, so code building an entry by hand cannot fill
     * them.
     */
    private String iconType;
    /**
     * This is a primitive, so a missing value reads as false and getIsPackLow never returns null.
     */
    private boolean isPackLow;
    private String remainingAmount;
    private String title;
    private String unit;

    public int getAccountType() {
        return accountType;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public String getIconType() {
        return iconType;
    }

    public boolean getIsPackLow() {
        return isPackLow;
    }

    public String getRemainingAmount() {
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

    public void setIsPackLow(boolean isPackLow) {
        this.isPackLow = isPackLow;
    }



    public void setRemainingAmount(String remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
