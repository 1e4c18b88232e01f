/*
 * Wraps the single message object of a balance transfer error block; message is null when the JSON
 * omits it.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer;

import java.io.Serializable;

public class BalanceTransferErrors implements Serializable {

    private static final long serialVersionUID = 8850605900790855306L;
    private BalanceTransferErrorsMessage message;

    public BalanceTransferErrorsMessage getMessage() {
        return message;
    }

    public void setMessage(BalanceTransferErrorsMessage message) {
        this.message = message;
    }
}
