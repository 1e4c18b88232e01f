/*
 * Error message inside a transfer error block: a typed response object plus a status flag, where
 * APIErrorBalanceTransfer uses a plain string response instead.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer;

import java.io.Serializable;

public class BalanceTransferErrorsMessage implements Serializable {


    private static final long serialVersionUID = -7630235412885853303L;
    private BalanceTransferResponseResponse response;
    /**
     * Primitive, so it reads false when the key is absent.
     */
    private boolean status;

    public BalanceTransferResponseResponse getResponse() {
        return response;
    }

    public boolean getStatus() {
        return status;
    }

    public void setResponse(BalanceTransferResponseResponse response) {
        this.response = response;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
