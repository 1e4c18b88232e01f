package mm.cws.telenor.app.mvp.model.balance_transfer;

import java.io.Serializable;

/**
 * The title and message of a balance transfer reply, shown to the user.
 */
public class BalanceTransferResponseResponse implements Serializable {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
