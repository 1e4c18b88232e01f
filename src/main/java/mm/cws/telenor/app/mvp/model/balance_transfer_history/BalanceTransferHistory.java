/*
 * Top-level transfer history reply: a status string and a data payload whose attribute list holds
 * the past transfers.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer_history;

import java.io.Serializable;

public class BalanceTransferHistory implements Serializable {

    /**
     * Same number as BalanceTransfer, which causes no conflict because each class is checked on
     * its own.
     */
    private static final long serialVersionUID = 3210877178110003979L;
    private BalanceTransferHistoryData data;
    private String status;

    public BalanceTransferHistoryData getData() {
        return data;
    }


    public String getStatus() {
        return status;
    }


    public void setData(BalanceTransferHistoryData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
