/*
 * Has the same fields as the current month bill, plus isBarredRed, and every field has a getter
 * only.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class HomeBalanceDataAttributeLastMonthBill implements Serializable {

    private Double amount;
    private String currency;
    private String dueIn;
    /**
     * This is a boxed Integer, not a boolean, so getIsBarredRed() may return null, and unboxing
     * that null throws NullPointerException.
     */
    private Integer isBarredRed;
    private String title;

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDueIn() {
        return dueIn;
    }

    public Integer getIsBarredRed() {
        return isBarredRed;
    }

    public String getTitle() {
        return title;
    }

}
