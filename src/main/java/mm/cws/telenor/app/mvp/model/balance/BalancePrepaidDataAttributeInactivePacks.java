/*
 * Describes one inactive pack as four strings: account type, expiry date, remaining amount and
 * title. HomeBalanceDataAttribute holds a list of these, and any numeric or date use needs parsing
 * by the caller.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class BalancePrepaidDataAttributeInactivePacks implements Serializable {

    /**
     * Here accountType is a String, while in BalancePrepaidDataAttributeAllBalanceData it is an
     * int.
     */
    private String accountType;
    private String expireDate;
    private String remainingAmount;
    private String title;

    public String getAccountType() {
        return accountType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getRemainingAmount() {
        return remainingAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setRemainingAmount(String remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
