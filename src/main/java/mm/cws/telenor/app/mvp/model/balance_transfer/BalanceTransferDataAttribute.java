/*
 * Details of one transfer request: target, amount, request id and type, resend interval, a nested
 * response and a status flag.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer;

import java.io.Serializable;

public class BalanceTransferDataAttribute implements Serializable {

    private static final long serialVersionUID = -1103601983760276976L;
    private String transferTo;
    /**
     * Boxed, so it stays null when the JSON has no requestId.
     */
    private Integer requestId;
    private String  requestType;
    private Integer resendInterval;
    /**
     * Primitive int, so an absent key yields 0; getTransferAmount boxes it and never returns null.
     */
    private int transferAmount;
    private BalanceTransferResponseResponse response;
    /**
     * Primitive, so it reads false when the key is absent.
     */
    private boolean status;

    public Integer getRequestId() {
        return requestId;
    }

    /**
     * requestType and resendInterval have no setters here and take their values from
     * deserialization.
     */
    public String getRequestType() {
        return requestType;
    }

    public Integer getResendInterval() {
        return resendInterval;
    }

    public BalanceTransferResponseResponse getResponse() {
        return response;
    }

    public boolean getStatus() {
        return status;
    }

    public Integer getTransferAmount() {
        return transferAmount;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTransferAmount(int transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }
}
