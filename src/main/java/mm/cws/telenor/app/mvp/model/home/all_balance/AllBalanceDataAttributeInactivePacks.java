/*
 * Describes one inactive pack: account type, expiry text, icon type, remaining amount with unit,
 * and title, all held as nullable objects.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

public class AllBalanceDataAttributeInactivePacks implements Serializable {


    private static final long serialVersionUID = 8121567899430488164L;
    /**
     * A String here, unlike the int account type in
     * AllBalanceDataAttributeAllBalanceDataPackItems, so code converting between the two must
     * parse or format it.
     */
    private String accountType;
    private String expireAt;
    private String iconType;
    /**
     * Integer, so a missing amount stays null; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer remainingAmount;
    private String title;
    private String unit;

    public String getAccountType() {
        return accountType;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public String getIconType() {
        return iconType;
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

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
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
