/*
 * Summarises one bill: a Double amount, currency, due-in text and title. With getters only, each
 * value is null when absent, so check amount for null before unboxing it.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class HomeBalanceDataAttributeCurrentMonthBill implements Serializable {

    private Double amount;
    private String currency;
    private String dueIn;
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

    public String getTitle() {
        return title;
    }

}
