/*
 * Top-level balance transfer reply that wraps a data payload, an errors block and a status string,
 * each read or replaced through plain getters and setters.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer;

import java.io.Serializable;

public class BalanceTransfer implements Serializable {

    /**
     * Same number as BalanceTransferHistory; serialVersionUID is checked per class, so the match
     * causes no clash.
     */
    private static final long serialVersionUID = 3210877178110003979L;
    private BalanceTransferData data;
    private BalanceTransferErrors errors;

    private String status;
    public BalanceTransferData getData() {
        return data;
    }

    public BalanceTransferErrors getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public void setData(BalanceTransferData data) {
        this.data = data;
    }

    public void setErrors(BalanceTransferErrors errors) {
        this.errors = errors;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
