/*
 * One past transfer, holding the sender and transferee numbers, amount, unit and transfer time;
 * with no setters, its values come from deserialization.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer_history;

import java.io.Serializable;

public class BalanceTransferHistoryDataAttribute implements Serializable {

    private static final long serialVersionUID = -1103601983760276976L;
    private String msisdn;
    private String transferee;
    private int amount;
    private String transferAt;
    private String unit;

    /**
     * amount is a primitive int, so this never returns null; an absent key gives 0.
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * Returns the transferAt string as received.
     */
    public String getDate() {
        return transferAt;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getTransfereeMsisdn() {
        return transferee;
    }

    public String getUnit() {
        return unit;
    }
}
