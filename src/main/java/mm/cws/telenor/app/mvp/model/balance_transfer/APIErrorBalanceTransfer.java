/*
 * Error shape with public fields: errors.message holds a response string and a boolean status,
 * beside a top-level status string.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer;

@SuppressWarnings("unused")
public class APIErrorBalanceTransfer {
    public Errors errors;
    public String status;

    public class Message {
        public String response;
        public boolean status;
    }

    public class Errors{
        public Message message;
    }
}
